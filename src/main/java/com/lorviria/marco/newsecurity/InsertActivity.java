/*
 * Screen for adding an entry. On save it writes the description and password fields as a new row
 * of the dati table and confirms with a toast, staying open so several entries can be added. The
 * database is opened once in onCreate and shared by the save listener. Close finishes the screen.
 */
package com.lorviria.marco.newsecurity;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class InsertActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert);

        Button btnSave = (Button) findViewById(R.id.btnsave);
        Button btnClose = (Button) findViewById(R.id.btncloseins);

        // The description is read from the view whose layout id is txtuser.
        final TextView descrizione = (TextView) findViewById(R.id.txtuser);
        final TextView password = (TextView) findViewById(R.id.txtpassword);

        DBHelper databaseHelper = new DBHelper(getBaseContext());
        final SQLiteDatabase db = databaseHelper.getWritableDatabase();

        btnSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Inserisco un nuovo record nel database con all'interno i valori di descrizione e password
                TDati.insertDati(db, String.valueOf(descrizione.getText()), String.valueOf(password.getText()));
                // The fields are not cleared after saving, so pressing save again stores a second
                // identical row.
                Toast toast = Toast.makeText(InsertActivity.this, "saved data", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 10, 10);
                toast.show();

            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }
}
