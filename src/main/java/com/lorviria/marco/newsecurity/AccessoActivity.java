/*
 * Login screen. With exactly one check box ticked, the access button opens the recovery or the
 * registration screen. With neither ticked, it compares the typed user and password with the first
 * row of the registrazione table and opens MainActivity on a match. Failed attempts are counted in
 * a field that lasts between clicks. After more than three failures the recovery screen opens and
 * the count restarts. Logoff just closes the screen.
 */
package com.lorviria.marco.newsecurity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

public class AccessoActivity extends Activity {

    /**
     * Consecutive failed logins, kept across clicks for this activity instance. It is reset to 0
     * on success and when recovery opens. Example: the fourth wrong try makes it 4, which is
     * greater than 3, so recovery opens.
     */
    int pswerr=0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accesso);
        Button btnaccesso = (Button) findViewById(R.id.btnaccesso);
        Button btnlogoff = (Button) findViewById(R.id.btnlogoff);
        final EditText txtpassword= (EditText) findViewById(R.id.txtpassword);
        final EditText txtuser= (EditText) findViewById(R.id.txtuser);
        final CheckBox pswdim = (CheckBox) findViewById(R.id.chkBxpswdim);
        final CheckBox reg=(CheckBox) findViewById(R.id.chkboxreg);

        final DBHelper databaseHelper = new DBHelper(this);
        // Eseguo l'evento click nel bottone per accedere
        btnaccesso.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                // If both boxes are ticked, neither screen opens, and the credential check below
                // is skipped too, since it needs both boxes unticked.
                if (pswdim.isChecked()&&!reg.isChecked()){
                    Intent openpassworddimenticata = new Intent(getApplicationContext(), RecuperoActivity.class);
                    startActivity(openpassworddimenticata);
                               }
                if(reg.isChecked()&&!pswdim.isChecked()) {
                    Intent openregistrazione = new Intent(getApplicationContext(), RegistrazioneActivity.class);
                    startActivity(openregistrazione);
                }
              // Rows come back in TRegistrazione.COLONNE order, so index 1 is the password and
              // index 2 the user name.
              Cursor c = TRegistrazione.getAllDati(db);
              if(c != null) {
                try {
                    // A fresh cursor reports isAfterLast as true only when it has no rows, so this
                    // message appears when no registration exists yet.
                    if (c.isAfterLast() && !pswdim.isChecked() && !reg.isChecked()) {
                        Toast toast = Toast.makeText(AccessoActivity.this, "password not inserted in the parameters access", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 10, 10);
                        toast.show();
                    }
                } catch (Exception e){
                    Toast toast = Toast.makeText(AccessoActivity.this, "password notinserted in the parameters access", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 10, 10);
                    toast.show();
                }
              }
                    try {
                        // Only the first row is read, so that registration is the one login
                        // accepts. On an empty table getString throws, and the empty catch below
                        // absorbs it.
                        c.moveToNext();
                        if (!pswdim.isChecked() && !reg.isChecked()) {
                            String password = c.getString(1);
                            String user = c.getString(2);
                            String passwordins = txtpassword.getText().toString();
                            String userins = txtuser.getText().toString();
                            if (password == null) {
                                Toast toast = Toast.makeText(AccessoActivity.this, "access data not inserted in the parameters access", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 10, 10);
                                toast.show();
                            } else {
                                // Both values must match exactly, because String.equals is
                                // case-sensitive.
                                if (passwordins.equals(password)&& userins.equals(user)) {
                                    pswerr=0;
                                    Intent openaccesso = new Intent(getApplicationContext(), MainActivity.class);
                                    startActivity(openaccesso);
                                    c.close();
                                } else {
                                    Toast toast = Toast.makeText(AccessoActivity.this, "Wrong password", Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 10, 10);
                                    toast.show();
                                    pswerr++;
                                    // Recovery opens on the fourth consecutive failure, when the
                                    // counter passes 3.
                                    if(pswerr>3) {
                                        Intent openrecupero = new Intent(getApplicationContext(), RecuperoActivity.class);
                                        startActivity(openrecupero);
                                        pswerr=0;
                                    }
                                }
                            }
                        }
                    }catch (Exception e) {
                    }
                    c.close();


            }

        });
        // Logoff only finishes this screen; it touches no data.
        btnlogoff.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

}
