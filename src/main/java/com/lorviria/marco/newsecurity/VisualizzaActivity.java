/*
 * Lists every stored entry and lets the user pick one to modify or jump to the search screen. The
 * list is filled from TDati.getAllDati once, in onCreate, with each row turned into a two-line
 * string from columns 1 and 2. Tapping an item shows a confirmation dialog. Only its positive
 * button starts ModifiedActivity, carrying the tapped string as an extra.
 */
package com.lorviria.marco.newsecurity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

public class VisualizzaActivity extends Activity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visualizza);
        final DBHelper databaseHelper = new DBHelper(this);
        // This handle is used only for the single read that fills the list below.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // Each string is shown in the listItemTextView of the listitem layout. The adapter starts
        // empty and is populated from the cursor before being attached to the ListView.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,R.layout.listitem,R.id.listItemTextView);
        Button btntrova = (Button) findViewById(R.id.btnfind);
        btntrova.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent opentrova = new Intent(getApplicationContext(), TrovaActivity.class);
                startActivity(opentrova);
            }
        });

        // A null cursor leaves the list empty. Otherwise every row adds one entry, for example
        // "DESCRIPTION: mail\nPASSWORD: abc".
        Cursor c = TDati.getAllDati(db);
        if(c != null){
            while(c.moveToNext()) {
                arrayAdapter.add("DESCRIPTION: " +c.getString(1)+"\nPASSWORD: "+c.getString(2));
            }
            c.close();
        }
        ListView listView = (ListView)findViewById(R.id.miaLista);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ListView listview = (ListView) adapterView;
                final Intent openmod = new Intent(getApplicationContext(), ModifiedActivity.class);
                final String pkg = getPackageName();
                // This reads back the same adapter that was attached in onCreate, so position maps
                // to the string added for that row.
                ArrayAdapter<String> arrayAdapter = (ArrayAdapter<String>)listview.getAdapter();
                String item = arrayAdapter.getItem(position);
                arrayAdapter.getItemId(position);

                // The extra key is the package name plus ".dato", and the value is the full
                // display text rather than a row key. For example, "DESCRIPTION: mail\nPASSWORD:
                // abc" is sent exactly as listed, so the receiving screen gets the formatted
                // label.
                openmod.putExtra(pkg+".dato",item);

                /* cREAZIONE DEL DIALOG WINDOWS */
                AlertDialog.Builder builder = new AlertDialog.Builder(VisualizzaActivity.this);
                builder.setTitle("Modify");
                builder.setMessage("Are you sure you want to change?");
                // The intent is prepared before the dialog, and choosing "Si" is the only path
                // that launches it. Cancel closes the dialog without leaving this screen.
                builder
                        .setPositiveButton("Si", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int posizione) {
                               startActivity(openmod);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
    }
}
