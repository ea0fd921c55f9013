/*
 * Drives the login, registration and recovery screens under Robolectric and checks the results
 * through toasts, the intent each screen starts and the rows in the registration table. The
 * Schermo helpers fill fields and click buttons. They also drain the main looper after each click,
 * so work posted by a click handler runs before the assertions. When a test needs a known user,
 * Schermo.registra seeds marco/segreta/01/01/1980/blu. The exact row counts and values asserted
 * here expect each test to start with no registration stored.
 */
package com.lorviria.marco.newsecurity;

import static com.lorviria.marco.newsecurity.Schermo.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registrazione, accesso, recupero della password e uscita **/
@RunWith(RobolectricTestRunner.class)
public class AccessoTest {

    /**
     * Runs a fresh AccessoActivity through setup (create, start, resume), so each test gets its
     * own instance with its own started-intent queue.
     */
    private AccessoActivity accesso() {
        return Robolectric.buildActivity(AccessoActivity.class).setup().get();
    }

    @Test
    public void registrazioneEAggiornamento() {
        AccessoActivity accesso = accesso();
        // With the registration checkbox ticked, the access button opens RegistrazioneActivity
        // instead of checking credentials.
        premi(accesso, R.id.chkboxreg);
        premi(accesso, R.id.btnaccesso);
        assertEquals(RegistrazioneActivity.class.getName(), classe(avviata(accesso)));

        // registrata reads columns in the order password, user, date, colour, so the expected
        // string starts with the password.
        RegistrazioneActivity registrazione = salva("marco", "segreta", "01/01/1980", "blu");
        assertEquals("segreta marco 01/01/1980 blu", registrata());
        assertTrue(registrazione.isFinishing());

        // Con una registrazione gia' presente si aggiornano data di nascita e colore, senza nuove righe
        salva("altro", "altra", "02/02/1990", "verde");
        assertEquals("segreta marco 02/02/1990 verde", registrata());
        assertEquals(1, TRegistrazione.getAllDati(db()).getCount());
    }

    /**
     * Builds a new registration screen, fills all four fields, and presses save; the activity is
     * returned so the caller can check it finished.
     */
    private RegistrazioneActivity salva(String user, String password, String datanascita, String colpref) {
        RegistrazioneActivity registrazione = Robolectric.buildActivity(RegistrazioneActivity.class).setup().get();
        scrivi(registrazione, R.id.editTextUser, user);
        scrivi(registrazione, R.id.EditTextPassword, password);
        scrivi(registrazione, R.id.editTextdtanascita, datanascita);
        scrivi(registrazione, R.id.editTextcolorepref, colpref);
        premi(registrazione, R.id.btnsavereg);
        return registrazione;
    }

    /** Password, utente, data di nascita e colore della prima registrazione **/
    private String registrata() {
        Cursor c = TRegistrazione.getAllDati(db());
        // The assertion turns an empty table into a clear failure instead of a cursor read error;
        // column 0 is skipped.
        assertTrue(c.moveToNext());
        return c.getString(1) + " " + c.getString(2) + " " + c.getString(3) + " " + c.getString(4);
    }

    @Test
    public void accessoGiustoSbagliatoESenzaRegistrazione() {
        AccessoActivity accesso = accesso();
        // With nothing registered and empty fields, pressing access only shows a toast.
        premi(accesso, R.id.btnaccesso);
        assertEquals("password not inserted in the parameters access", ShadowToast.getTextOfLatestToast());

        registra();
        scrivi(accesso, R.id.txtuser, "marco");
        scrivi(accesso, R.id.txtpassword, "sbagliata");
        // avviata pops the next started intent, so null here means the wrong password started
        // nothing; three failures in a row are allowed.
        for (int tentativo = 1; tentativo <= 3; tentativo++) {
            premi(accesso, R.id.btnaccesso);
            assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
            assertNull(avviata(accesso));
        }
        // The fourth failed press sends the user to RecuperoActivity.
        premi(accesso, R.id.btnaccesso);
        assertEquals(RecuperoActivity.class.getName(), classe(avviata(accesso)));

        // After the redirect, the same screen still accepts the correct password and opens
        // MainActivity.
        scrivi(accesso, R.id.txtpassword, "segreta");
        premi(accesso, R.id.btnaccesso);
        assertEquals(MainActivity.class.getName(), classe(avviata(accesso)));
    }

    @Test
    public void recuperoDellaPassword() {
        RecuperoActivity senzaRegistrazione = Robolectric.buildActivity(RecuperoActivity.class).setup().get();
        // Recovery with no registration and empty fields reports wrong control data.
        premi(senzaRegistrazione, R.id.btnsaverec);
        assertEquals("control data wrong", ShadowToast.getTextOfLatestToast());

        registra();
        AccessoActivity accesso = accesso();
        // With chkBxpswdim ticked, access opens recovery even with empty credentials.
        premi(accesso, R.id.chkBxpswdim);
        premi(accesso, R.id.btnaccesso);
        assertEquals(RecuperoActivity.class.getName(), classe(avviata(accesso)));

        RecuperoActivity recupero = Robolectric.buildActivity(RecuperoActivity.class).setup().get();
        scrivi(recupero, R.id.editTextdtanascitarec, "01/01/1980");
        // The date matches but the colour does not, so recovery still fails; both must match.
        scrivi(recupero, R.id.editTextcoloreprefrec, "rosso");
        premi(recupero, R.id.btnsaverec);
        assertEquals("control data wrong", ShadowToast.getTextOfLatestToast());

        scrivi(recupero, R.id.editTextcoloreprefrec, "blu");
        premi(recupero, R.id.btnsaverec);
        // Matching date and colour make recovery reveal the stored password and user in a toast.
        assertEquals("the password is segreta and the user is marco", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uscita() {
        AccessoActivity accesso = accesso();
        // The logoff button finishes the login activity.
        premi(accesso, R.id.btnlogoff);
        assertTrue(accesso.isFinishing());
    }
}
