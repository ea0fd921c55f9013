package com.lorviria.marco.newsecurity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class ChgpswActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Includo la vista che andare ad utilizzare dal file layout chiamato activity_chgpsw.xml
        setContentView(R.layout.activity_chgpsw);
        // Associo alcune variabili java agli elementi nell'interfaccia utente raggiungibili attraverso i rispettivi id assegnati nei files xml (le variabili hanno lo stesso nome del corrispondente id)
        Button btnsave1 = (Button) findViewById(R.id.btnchangepassword);
        final TextView txtpassword = (TextView) findViewById(R.id.txtchangepassword);
        // Evento click nel bottone salva per la memorizzazione dei dati nel database
        btnsave1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String passwordmod=String.valueOf(txtpassword.getText());

                final DBHelper databaseHelper = new DBHelper(ChgpswActivity.this.getBaseContext());
                SQLiteDatabase db = databaseHelper.getWritableDatabase();

                Cursor c = TRegistrazione.getAllDati(db);
                if(c != null) {
                    c.moveToNext();
                    Intent intent = getIntent();
                    String pkg = getPackageName();
                    String passwordpar = intent.getStringExtra(pkg+".password");

                    if(c.getString(1).equals(passwordpar)) {
                        String id=c.getString(0);
                        TRegistrazione.updatePassword(db, id, passwordmod);
                        Toast toast = Toast.makeText(ChgpswActivity.this, "password changed", Toast.LENGTH_LONG);
                        toast.setGravity( Gravity.CENTER ,10,10);
                        toast.show();
                    }
                    c.close();
                }

                finish();
            }
        });
    }
}
