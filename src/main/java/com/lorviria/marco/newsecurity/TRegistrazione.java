package com.lorviria.marco.newsecurity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/** Classe per la gestione dei dati nel database **/
public class TRegistrazione {
    public static final String TABELLA = "registrazione";
    public static final String ID = "_id";
    public static final String PASSWORD = "password";
    public static final String USER = "user";
    public static final String DATANASCITA = "datanascita";
    public static final String COLPREF = "colpref";
    public static String REGISTRAZIONE="registrazione";
    // String array nel quale si inseriscono i nomi di ogni colonna che dovra contenere la tabella.
    // La colonna di registrazione prende il nome "false", assegnato anche a REGISTRAZIONE.
    public static final String[] COLONNE = {ID, PASSWORD,USER,DATANASCITA,COLPREF,REGISTRAZIONE="false"};
    /** Inserisce i valori nella tabella **/
    public static void insertDati(SQLiteDatabase db, String password,String user,String datanascita,String colpref, Boolean registrazione){
        ContentValues v = new ContentValues();
        v.put(PASSWORD, password);
        v.put(USER, user);
        v.put(DATANASCITA, datanascita);
        v.put(COLPREF, colpref);
        v.put(REGISTRAZIONE,registrazione);
        db.insert(TABELLA, null, v);
    }
    public static boolean updateRegistrazione(SQLiteDatabase db, long id, boolean registrazione)
    {
        ContentValues v = new ContentValues();
        v.put(ID, id);
        v.put(REGISTRAZIONE, registrazione);

        return db.update(TABELLA, v, ID + "=" + id, null) > 0;
    }
    /** Restituisce un cursore che fornisce l'accesso a tutte le righe della tabella **/
    public static Cursor getAllDati(SQLiteDatabase db)
    {
        return db.query(TABELLA, COLONNE, null, null, null, null, null);
    }

    /** Cerca la password**/
    public static Cursor getPassword(SQLiteDatabase db, String password) throws SQLException
    {
        Cursor cursor = null;

        try
        {
            cursor = db.query(true, TABELLA, COLONNE,PASSWORD + "=?", new String[] {String.valueOf(password)}, null, null, null, null);
        }
        catch (CursorIndexOutOfBoundsException e)
        {
        }

        return cursor;
    }

    /** Inserisce un nuovo dato e ne restituisce l'id **/
    public static long getiddato(SQLiteDatabase db, String datanascita, String colpref) throws SQLException
    {
        long id=0;
        try
        {
            ContentValues v = new ContentValues();
            v.put(DATANASCITA, datanascita);
            v.put(COLPREF, colpref);
            id= db.insert(TABELLA, null, v);
        }
        catch (CursorIndexOutOfBoundsException e)
        {
        }

        return id;
    }


    /** METODO PER AGGIORNARE UN DATO **/
    public static boolean updateDato(SQLiteDatabase db, long id, String datanascita, String colpref)
    {
        ContentValues v = new ContentValues();
        v.put(DATANASCITA, datanascita);
        v.put(COLPREF, colpref);

        return db.update(TABELLA, v, ID + "=" + id, null) > 0;
    }

    public static boolean updatePassword(SQLiteDatabase db, String id, String password)
    {
        ContentValues v = new ContentValues();
        v.put(PASSWORD, password);

        return db.update(TABELLA, v, ID + "=" + id, null) > 0;
    }

}
