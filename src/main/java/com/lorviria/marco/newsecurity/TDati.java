package com.lorviria.marco.newsecurity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/** Classe per la gestione dei dati nel database **/
public class TDati {
    public static final String TABELLA = "dati";

    public static final String ID = "_id";
    public static final String DESCRIZIONE = "descrizione";
    public static final String PASSWORD = "password";
    // String array nel quale si inseriscono i nomi di ogni colonna che dovra contenere la tabella.
    public static final String[] COLONNE = {ID, DESCRIZIONE, PASSWORD};

    /** Inserisce un nuovo record nta tabella "dati" **/
    public static void insertDati(SQLiteDatabase db, String descrizione, String password)
    {
        ContentValues v = new ContentValues();
        v.put(DESCRIZIONE, descrizione);
        v.put(PASSWORD, password);

        db.insert(TABELLA, null, v);
    }

    /** Restituisce un cursore che fornisce l'accesso a tutte le righe della tabella **/
    public static Cursor getAllDati(SQLiteDatabase db)
    {
        return db.query(TABELLA, COLONNE, null, null, null, null, null);
    }

    /** Cancella le righe della tabella "dati" con la descrizione e la password indicate **/
    public static boolean deleteDato(SQLiteDatabase db, String descrizione, String password)
    {
        String where = DESCRIZIONE + " = ? AND " + PASSWORD + " = ?";
        return db.delete(TABELLA, where, new String[] {String.valueOf(descrizione), String.valueOf(password)}) > 0;
    }

    /** Cerca il dato richiesto all'interno del database **/
    public static Cursor getDato(SQLiteDatabase db, String descrizione) throws SQLException
    {
        Cursor cursor = null;

        try
        {
            cursor = db.query(true, TABELLA, COLONNE,DESCRIZIONE + "=?", new String[] {String.valueOf(descrizione)}, null, null, null, null);
        }
        catch (CursorIndexOutOfBoundsException e)
        {
        }

        return cursor;
    }

    /** Inserisce un nuovo dato e ne restituisce l'id **/
    public static long getiddato(SQLiteDatabase db, String descrizione, String password) throws SQLException
    {
        long id=0;
        try
        {
            ContentValues v = new ContentValues();
            v.put(DESCRIZIONE, descrizione);
            v.put(PASSWORD, password);
            id= db.insert(TABELLA, null, v);
        }
        catch (CursorIndexOutOfBoundsException e)
        {
        }

        return id;
    }


    /** METODO PER AGGIORNARE UN DATO **/
    public static boolean updateDato(SQLiteDatabase db, long id, String descrizione, String password)
    {
        ContentValues v = new ContentValues();
        v.put(ID, id);
        v.put(DESCRIZIONE, descrizione);
        v.put(PASSWORD, password);

        return db.update(TABELLA, v, ID + "=" + id, null) > 0;
    }
}
