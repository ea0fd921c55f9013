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

    private AccessoActivity accesso() {
        return Robolectric.buildActivity(AccessoActivity.class).setup().get();
    }

    @Test
    public void registrazioneDaTabellaVuota() {
        AccessoActivity accesso = accesso();
        premi(accesso, R.id.chkboxreg);
        premi(accesso, R.id.btnaccesso);
        assertEquals(RegistrazioneActivity.class.getName(), classe(avviata(accesso)));

        RegistrazioneActivity registrazione = Robolectric.buildActivity(RegistrazioneActivity.class).setup().get();
        scrivi(registrazione, R.id.editTextUser, "marco");
        scrivi(registrazione, R.id.EditTextPassword, "segreta");
        scrivi(registrazione, R.id.editTextdtanascita, "01/01/1980");
        scrivi(registrazione, R.id.editTextcolorepref, "blu");
        premi(registrazione, R.id.btnsavereg);

        Cursor c = TRegistrazione.getAllDati(db());
        assertTrue(c.moveToNext());
        assertEquals("segreta marco 01/01/1980 blu",
                c.getString(1) + " " + c.getString(2) + " " + c.getString(3) + " " + c.getString(4));
        assertTrue(registrazione.isFinishing());
    }

    @Test
    public void accessoGiustoSbagliatoESenzaRegistrazione() {
        AccessoActivity accesso = accesso();
        premi(accesso, R.id.btnaccesso);
        assertEquals("password not inserted in the parameters access", ShadowToast.getTextOfLatestToast());

        registra();
        scrivi(accesso, R.id.txtuser, "marco");
        scrivi(accesso, R.id.txtpassword, "sbagliata");
        for (int tentativo = 1; tentativo <= 3; tentativo++) {
            premi(accesso, R.id.btnaccesso);
            assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
            assertNull(avviata(accesso));
        }
        premi(accesso, R.id.btnaccesso);
        assertEquals(RecuperoActivity.class.getName(), classe(avviata(accesso)));

        scrivi(accesso, R.id.txtpassword, "segreta");
        premi(accesso, R.id.btnaccesso);
        assertEquals(MainActivity.class.getName(), classe(avviata(accesso)));
    }

    @Test
    public void recuperoDellaPassword() {
        registra();
        AccessoActivity accesso = accesso();
        premi(accesso, R.id.chkBxpswdim);
        premi(accesso, R.id.btnaccesso);
        assertEquals(RecuperoActivity.class.getName(), classe(avviata(accesso)));

        RecuperoActivity recupero = Robolectric.buildActivity(RecuperoActivity.class).setup().get();
        scrivi(recupero, R.id.editTextdtanascitarec, "01/01/1980");
        scrivi(recupero, R.id.editTextcoloreprefrec, "rosso");
        premi(recupero, R.id.btnsaverec);
        assertEquals("control data wrong", ShadowToast.getTextOfLatestToast());

        scrivi(recupero, R.id.editTextcoloreprefrec, "blu");
        premi(recupero, R.id.btnsaverec);
        assertEquals("the password is segreta and the user is marco", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uscita() {
        AccessoActivity accesso = accesso();
        premi(accesso, R.id.btnlogoff);
        assertTrue(accesso.isFinishing());
    }
}
