/*
 * Menu shown after login. Two buttons open the insert and list screens. The third reads the stored
 * login password, hands it to the change-password screen and closes this menu. The helper is built
 * once, and the database is opened only when that third button is clicked.
 */
package com.lorviria.marco.newsecurity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Associo alcune variabili java agli elementi nell'interfaccia utente raggiungibili attraverso i rispettivi id assegnati nei files xml (le variabili hanno lo stesso nome del corrispondente id)
        Button btninsert = (Button) findViewById(R.id.btn_ins);
        Button btnshow = (Button) findViewById(R.id.btn_show);
        Button btnchpsw = (Button) findViewById(R.id.btn_chgpsw);

        final DBHelper databaseHelper = new DBHelper(this);

        btninsert.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent openinsert = new Intent(getApplicationContext(), InsertActivity.class);
                startActivity(openinsert);

            }
        });

        btnshow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent openshow = new Intent(getApplicationContext(), VisualizzaActivity.class);
                startActivity(openshow);

            }
        });

        btnchpsw.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                SQLiteDatabase db = databaseHelper.getWritableDatabase();

                // Reads column 1, the password, of the first registration row, which is the row
                // login checked against.
                Cursor c = TRegistrazione.getAllDati(db);
                c.moveToNext();
                String password = c.getString(1);
                c.close();

                Intent openchgpsw = new Intent(getApplicationContext(), ChgpswActivity.class);
                String pkg = getPackageName();
                // The extra key is the package name plus ".password". ChgpswActivity reads the
                // same key and compares it with the stored password before updating.
                openchgpsw.putExtra(pkg+".password", password);

                startActivity(openchgpsw);
                // Because this menu finishes, leaving the change-password screen does not return
                // to it.
                finish();

            }
        });
    }
}
