package com.lorviria.marco.newsecurity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/** Aiuti dei test: scrivere nei campi, premere i bottoni, leggere l'activity avviata e il database **/
class Schermo {

    static void scrivi(Activity activity, int id, String testo) {
        ((TextView) activity.findViewById(id)).setText(testo);
    }

    static String testo(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    static void premi(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Intent dell'activity avviata per ultima, null se nessuna **/
    static Intent avviata(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Nome della classe avviata da un intent **/
    static String classe(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static SQLiteDatabase db() {
        return new DBHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    /** Registra l'utente marco con password segreta, nato il 01/01/1980, colore preferito blu **/
    static void registra() {
        TRegistrazione.insertDati(db(), "segreta", "marco", "01/01/1980", "blu", true);
    }
}
