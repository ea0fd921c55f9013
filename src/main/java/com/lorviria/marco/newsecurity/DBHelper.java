package com.lorviria.marco.newsecurity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** DBHelper si occupa dell'accesso al database**/
public class DBHelper extends SQLiteOpenHelper {

	// Definizione delle costanti per la gestione del database
	public static final String NOME_DB = "dbsecurity";

	public static final int VERSIONE_DB = 4;

// definisco lo schema della tabella "registrazione" utilizzando il linguaggio SQL (Structured Query Language database linguaggio per creare,
	// aggiornare modificare ed eliminare le tabelle
	private static final String CREATE_TABLE_REGISTRAZIONE =
			"create table registrazione (" +
			TRegistrazione.ID + " integer primary key autoincrement, " +
			TRegistrazione.PASSWORD + " TEXT," +
            TRegistrazione.USER + " TEXT," +
            TRegistrazione.DATANASCITA + " TEXT," +
            TRegistrazione.COLPREF + " TEXT," +
			TRegistrazione.REGISTRAZIONE + " BOOLEAN);";
	// definisco lo schema della tabella "dati" utilizzando il linguaggio SQL
	private static final String CREATE_TABLE_DATI =
			"create table dati (" +
			TDati.ID + " integer primary key autoincrement, " +
			TDati.DESCRIZIONE + " TEXT," +
			TDati.PASSWORD + " TEXT);";
	
	public DBHelper(Context context) {
		super(context, NOME_DB, null, VERSIONE_DB);
	}

	/** Creo le tabelle dati e registrazione **/
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_DATI);
		db.execSQL(CREATE_TABLE_REGISTRAZIONE);
	}

	/** Cancella le tabelle esistenti, poi le ricrea **/
	@Override
	public void onUpgrade(SQLiteDatabase db, int vecchiaVersione, int nuovaVersione) {
		db.execSQL("DROP TABLE IF EXISTS dati"); db.execSQL("DROP TABLE IF EXISTS registrazione"); onCreate(db);
	}
}
