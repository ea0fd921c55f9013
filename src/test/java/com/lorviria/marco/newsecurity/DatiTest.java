/*
 * Covers inserting, listing, editing, deleting and searching description/password pairs. Rows are
 * seeded with TDati.insertDati, and righe checks the table. tocca repeats the list interaction: it
 * clicks a row, presses a dialog button, drains the looper, and returns whatever intent was
 * started. modifica passes the positive-button intent to ModifiedActivity, so the edit screen
 * opens on the chosen row. The assertions expect rows in insertion order.
 */
package com.lorviria.marco.newsecurity;

import static com.lorviria.marco.newsecurity.Schermo.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Inserimento, elenco, modifica, cancellazione e ricerca dei dati **/
@RunWith(RobolectricTestRunner.class)
public class DatiTest {

    /** Le righe della tabella dati come "descrizione/password", separate da spazi **/
    private String righe() {
        // Columns 1 and 2 are joined as description/password; trim drops the trailing space, and
        // an empty table gives "".
        StringBuilder righe = new StringBuilder();
        Cursor c = TDati.getAllDati(db());
        while (c.moveToNext()) {
            righe.append(c.getString(1)).append('/').append(c.getString(2)).append(' ');
        }
        return righe.toString().trim();
    }

    private ListView elenco(VisualizzaActivity visualizza) {
        return (ListView) visualizza.findViewById(R.id.miaLista);
    }

    /** Tocca la riga indicata dell'elenco e preme un bottone del dialog; restituisce l'intent avviato **/
    private Intent tocca(int posizione, int bottone) {
        // A new VisualizzaActivity is built for each call, so the list reflects the table as it is
        // now.
        VisualizzaActivity visualizza = Robolectric.buildActivity(VisualizzaActivity.class).setup().get();
        // The item click opens the AlertDialog that getLatestAlertDialog then picks up.
        shadowOf(elenco(visualizza)).performItemClick(posizione);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(bottone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the pressed button starts no activity.
        return avviata(visualizza);
    }

    private ModifiedActivity modifica(int posizione) {
        // The positive button's intent carries the selected row into the edit screen.
        return Robolectric.buildActivity(ModifiedActivity.class, tocca(posizione, DialogInterface.BUTTON_POSITIVE)).setup().get();
    }

    @Test
    public void inserimento() {
        InsertActivity insert = Robolectric.buildActivity(InsertActivity.class).setup().get();
        scrivi(insert, R.id.txtuser, "banca");
        scrivi(insert, R.id.txtpassword, "1234");
        premi(insert, R.id.btnsave);
        assertEquals("saved data", ShadowToast.getTextOfLatestToast());
        assertEquals("banca/1234", righe());
        // The close button finishes the insert screen.
        premi(insert, R.id.btncloseins);
        assertTrue(insert.isFinishing());
    }

    @Test
    public void elencoDeiDati() {
        TDati.insertDati(db(), "banca", "1234");
        TDati.insertDati(db(), "posta", "abcd");
        ListView lista = elenco(Robolectric.buildActivity(VisualizzaActivity.class).setup().get());
        // Each row is shown as a two-line TextView. The children exist because setup has already
        // laid out the list.
        assertEquals(2, lista.getCount());
        assertEquals("DESCRIPTION: banca\nPASSWORD: 1234", ((TextView) lista.getChildAt(0)).getText().toString());
        assertEquals("DESCRIPTION: posta\nPASSWORD: abcd", ((TextView) lista.getChildAt(1)).getText().toString());
    }

    @Test
    public void modificaDiUnDato() {
        TDati.insertDati(db(), "banca", "1234");
        TDati.insertDati(db(), "posta", "abcd");
        // The negative button of the dialog starts nothing.
        assertNull(tocca(1, DialogInterface.BUTTON_NEGATIVE));

        // Position 1 is the second row inserted, posta.
        ModifiedActivity modified = modifica(1);
        assertEquals("posta", testo(modified, R.id.txtusermod).trim());
        // Saving without edits leaves both rows unchanged.
        premi(modified, R.id.btnmod);
        assertEquals("banca/1234 posta/abcd", righe());

        modified = modifica(1);
        scrivi(modified, R.id.txtpasswordmod, "wxyz");
        premi(modified, R.id.btnmod);
        assertEquals("data changed", ShadowToast.getTextOfLatestToast());
        // Only the selected row changes; banca keeps 1234.
        assertEquals("banca/1234 posta/wxyz", righe());
    }

    @Test
    public void cancellazioneDiUnDato() {
        TDati.insertDati(db(), "banca", "1234");
        TDati.insertDati(db(), "posta", "abcd");
        // Delete on the edit screen for position 0 removes only banca.
        premi(modifica(0), R.id.btncanc);
        assertEquals("posta/abcd", righe());
    }

    @Test
    public void ricercaPerDescrizione() {
        TDati.insertDati(db(), "banca", "1234");
        TDati.insertDati(db(), "posta", "abcd");
        TrovaActivity trova = Robolectric.buildActivity(TrovaActivity.class).setup().get();
        scrivi(trova, R.id.Txt_find, "posta");
        premi(trova, R.id.bt_find);
        // Search shows only the matching row, with different capitalisation from the list format.
        assertEquals("Description: posta Password: abcd",
                testo(trova, R.id.editTextRisultato));
    }
}
