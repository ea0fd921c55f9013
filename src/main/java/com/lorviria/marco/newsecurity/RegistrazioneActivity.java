/*
 * Registration screen. When the registrazione table is empty, save inserts the first account row
 * from all four fields. When rows exist, save instead overwrites their birth date and favourite
 * colour. The field registrazione marks that a row was handled during this instance. Many finish
 * calls close the screen once the handler returns.
 */
package com.lorviria.marco.newsecurity;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class RegistrazioneActivity extends Activity {

    /**
     * Starts false. Its string form, "false" or "true", selects the switch case below.
     */
    boolean registrazione = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registrazione);
        final EditText datanascita = (EditText) findViewById(R.id.editTextdtanascita);
        final EditText psw = (EditText) findViewById(R.id.EditTextPassword);
        final EditText user = (EditText) findViewById(R.id.editTextUser);
        final EditText colpref = (EditText) findViewById(R.id.editTextcolorepref);
        Button btnsave = (Button) findViewById(R.id.btnsavereg);

        final DBHelper databaseHelper = new DBHelper(getBaseContext());
        final SQLiteDatabase db = databaseHelper.getWritableDatabase();

        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Cursor c = TRegistrazione.getAllDati(db);

                //scorro i dati del cursore
                if(c != null) {
                    try {
                        // For each existing row the switch runs the update. The "false" case sets
                        // the flag and falls through to "true", so both values lead to the same
                        // update.
                        while (c.moveToNext()) {
                            try {
                                switch (String.valueOf(registrazione)) {
                                    case "false":
                                        registrazione=true;
                                        // finish only schedules closing. The handler keeps
                                        // running, so the steps after it still execute.
                                        finish();
                                        // prosegue nel caso "true"
                                    case "true":
                                        String colorepreferito = String.valueOf(colpref.getText());
                                        String datadinascita = String.valueOf(datanascita.getText());
                                        long id = c.getLong(0);
                                        // Only datanascita and colpref are rewritten. The stored
                                        // password and user are left as first registered.
                                        TRegistrazione.updateDato(db, id, datadinascita, colorepreferito);
                                        finish();
                                        c.close();
                                        break;
                                    default:
                                        break;
                                }
                            finish();
                            c.close();
                            } catch (NullPointerException e) {
                                c.close();
                            }
                            finish();
                        }
                    }catch(Exception e){
                        finish();
                     }
                    finish();
                }
                try {

                        // A count of 0 means no registration exists, which is the only case that
                        // inserts. The flag is set first, so the stored registrazione value is
                        // true.
                        if (c.getCount() == 0) {
                            registrazione = true;
                            TRegistrazione.insertDati(db, String.valueOf(psw.getText()), String.valueOf(user.getText()), String.valueOf(datanascita.getText()), String.valueOf(colpref.getText()), registrazione);
                            finish();
                        }
                finish();
                } catch (Exception e){
                    finish();
                }
            }
        });
    }
}
