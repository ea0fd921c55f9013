/*
 * Checks that each main-menu button starts its expected screen, and tests the password change end
 * to end. The change-password intent carries the current login password as an extra keyed by the
 * package name plus ".password". A ChgpswActivity built with that intent stores a new password. A
 * fresh AccessoActivity then rejects the old password and accepts the new one. Both tests seed the
 * registered user first.
 */
package com.lorviria.marco.newsecurity;

import static com.lorviria.marco.newsecurity.Schermo.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Menu principale e cambio della password di accesso **/
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void ilMenuApreLeSchermate() {
        registra();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        premi(main, R.id.btn_ins);
        // avviata pops one intent per press, so each assertion sees only the screen opened by the
        // preceding button.
        assertEquals(InsertActivity.class.getName(), classe(avviata(main)));
        premi(main, R.id.btn_show);
        assertEquals(VisualizzaActivity.class.getName(), classe(avviata(main)));
        premi(main, R.id.btn_chgpsw);
        assertEquals(ChgpswActivity.class.getName(), classe(avviata(main)));
    }

    @Test
    public void cambioPassword() {
        registra();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        premi(main, R.id.btn_chgpsw);
        Intent intent = avviata(main);
        assertEquals("segreta", intent.getStringExtra(main.getPackageName() + ".password"));

        // The menu's own intent is reused, so the screen gets the current password extra just as
        // in the app.
        ChgpswActivity chgpsw = Robolectric.buildActivity(ChgpswActivity.class, intent).setup().get();
        scrivi(chgpsw, R.id.txtchangepassword, "nuova");
        premi(chgpsw, R.id.btnchangepassword);
        assertEquals("password changed", ShadowToast.getTextOfLatestToast());

        AccessoActivity accesso = Robolectric.buildActivity(AccessoActivity.class).setup().get();
        scrivi(accesso, R.id.txtuser, "marco");
        scrivi(accesso, R.id.txtpassword, "segreta");
        premi(accesso, R.id.btnaccesso);
        // Once changed, the old password is rejected at login.
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        scrivi(accesso, R.id.txtpassword, "nuova");
        premi(accesso, R.id.btnaccesso);
        assertEquals(MainActivity.class.getName(), classe(avviata(accesso)));
    }
}
