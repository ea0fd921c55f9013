/*
 * Password recovery. The user types a birth date and a favourite colour, which are compared with
 * the first registration row. On a match, a toast shows the stored password and user name;
 * otherwise an error toast is shown. The screen closes in both cases.
 */
package com.lorviria.marco.newsecurity;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class RecuperoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recupero);

        final EditText datanascitarec = (EditText) findViewById(R.id.editTextdtanascitarec);
        final EditText colprefrec = (EditText) findViewById(R.id.editTextcoloreprefrec);

        Button btnsave = (Button) findViewById(R.id.btnsaverec);

        final DBHelper databaseHelper = new DBHelper(getBaseContext());
        final SQLiteDatabase db = databaseHelper.getWritableDatabase();

        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Cursor c = TRegistrazione.getAllDati(db);
                // moveToNext returns false on an empty table, so every stored value becomes null
                // and the check below fails.
                boolean registrato = c.moveToNext();
                String datanascita = registrato ? c.getString(3) : null;
                String password1 = registrato ? c.getString(1) : null;
                String user1 = registrato ? c.getString(2) : null;
                String colpref = registrato ? c.getString(4) : null;
                c.close();
                String datanascitar=datanascitarec.getText().toString();
                String colorepref=colprefrec.getText().toString();

                // The typed text is never null, so comparing it with a null stored value is simply
                // false. The comparison is exact and case-sensitive.
                if(datanascitar.equals(datanascita) && colorepref.equals(colpref)) {
                    Toast toast = Toast.makeText(RecuperoActivity.this, "the password is " + password1 + " and the user is " + user1, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 10, 10);
                    toast.show();
                    finish();
                }else {
                    Toast toast = Toast.makeText(RecuperoActivity.this, "control data wrong", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 10, 10);
                    toast.show();
                    finish();
                }
            }
        });
    }
}
