/*
 * Edit-or-delete screen for one dati entry. The entry arrives as intent text shaped like
 * "x:description\ny:password". onCreate parses that text to prefill both fields, and each button
 * parses it again from the intent, so all three depend on the same format. Modify stores the
 * edited pair and removes the rows matching the original pair. Delete only removes the matching
 * rows. Both buttons show a toast and finish.
 */
package com.lorviria.marco.newsecurity;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/** Activity per modificare o cancellare un dato nel database **/
public class ModifiedActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modified);
		Button btnmod = (Button) findViewById(R.id.btnmod);
		Button btncanc = (Button) findViewById(R.id.btncanc);
		final TextView txtdescrizione = (TextView) findViewById(R.id.txtusermod);
		final TextView txtpassword = (TextView) findViewById(R.id.txtpasswordmod);
		String descrizioneori;
		String passwordori;
		String pkg = getPackageName();
		Intent intent = getIntent();
		String dati = intent.getStringExtra(pkg+".dato");
		// The description is the text after the first ':' up to the first newline, and the
		// password is the text after the first ':' of the rest. Example: "x:mail\ny:abc" gives
		// mail and abc. Without a newline, indexOf returns -1 and substring throws.
		descrizioneori=dati.substring(dati.indexOf(":")+1,dati.indexOf('\n'));
		String txtappoggio=dati.substring(dati.indexOf('\n')+1,dati.length());
		passwordori=txtappoggio.substring(txtappoggio.indexOf(":")+1,txtappoggio.length());

		txtdescrizione.setText(descrizioneori);
		txtpassword.setText(passwordori);

		btnmod.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				String descrizionemod=String.valueOf(txtdescrizione.getText());
				String passwordmod=String.valueOf(txtpassword.getText());

				final DBHelper databaseHelper = new DBHelper(ModifiedActivity.this.getBaseContext());
				SQLiteDatabase db = databaseHelper.getWritableDatabase();

				Intent intent = getIntent();
				String pkg = getPackageName();
				String dati = intent.getStringExtra(pkg+".dato");
				String descrizioneori=dati.substring(dati.indexOf(":")+1,dati.indexOf('\n'));
				String txtappoggio=dati.substring(dati.indexOf('\n')+1,dati.length());
				String passwordori=txtappoggio.substring(txtappoggio.indexOf(":")+1,txtappoggio.length());

				// Nothing is written when both fields are unchanged.
				if(!(descrizionemod.equals(descrizioneori) && passwordmod.equals(passwordori))) {
					// getiddato inserts the untrimmed edited pair as a new row and returns its id.
					// updateDato then rewrites that same row with trimmed values. The old entry is
					// removed by its content rather than by id, so every row with the original
					// pair goes.
					long id = TDati.getiddato(db, descrizionemod, passwordmod);
					TDati.updateDato(db, id, descrizionemod.trim(), passwordmod.trim());
					TDati.deleteDato(db, descrizioneori.trim(), passwordori.trim());
				}

				Toast toast = Toast.makeText(ModifiedActivity.this, "data changed", Toast.LENGTH_LONG);
				toast.setGravity( Gravity.CENTER ,10,10);
				toast.show();
				finish();

			}
		});
		btncanc.setOnClickListener(new View.OnClickListener()  {
			public void onClick(View v) {
				final DBHelper databaseHelper = new DBHelper(ModifiedActivity.this.getBaseContext());
				SQLiteDatabase db = databaseHelper.getWritableDatabase();

				Intent intent = getIntent();
				String pkg = getPackageName();

				String dati = intent.getStringExtra(pkg+".dato");
				String descrizioneori=dati.substring(dati.indexOf(":")+1,dati.indexOf('\n'));
				String txtappoggio=dati.substring(dati.indexOf('\n')+1,dati.length());
				String passwordori=txtappoggio.substring(txtappoggio.indexOf(":")+1,txtappoggio.length());

				// Deletes every row whose description and password equal the trimmed originals, so
				// duplicates are removed together.
				TDati.deleteDato (db,descrizioneori.trim(),passwordori.trim());

				Toast toast = Toast.makeText(ModifiedActivity.this, "dato cancellato", Toast.LENGTH_LONG);
				toast.setGravity( Gravity.CENTER ,10,10);
				toast.show();
				finish();
						}
				});

				}

}
