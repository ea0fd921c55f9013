/*
 * Implements a lookup screen where the search text is read when the button is tapped and passed to
 * TDati.getDato. Columns 1 and 2 of the returned rows are shown as description and password in a
 * single result view.
 */
package com.lorviria.marco.newsecurity;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class TrovaActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);
        Button btntrova = (Button) findViewById(R.id.bt_find);
        final TextView stringatrova = (TextView) findViewById(R.id.Txt_find);
        final TextView risultato = (TextView) findViewById(R.id.editTextRisultato);

        final DBHelper databaseHelper = new DBHelper(this);
        btntrova.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database is opened again on every tap, not once when the screen is created.
                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                    String ricerca = String.valueOf(stringatrova.getText());
                    Cursor c = TDati.getDato(db, ricerca);
                if (c != null) {
                    // Each row overwrites the result text, so only the last matching row stays
                    // visible. With no rows, the previous result is left unchanged.
                    while (c.moveToNext()) {
                        risultato.setText("Description: " + c.getString(1) + " Password: " + c.getString(2));
                    }
                    c.close();
                }
            }
        });
    }
}
