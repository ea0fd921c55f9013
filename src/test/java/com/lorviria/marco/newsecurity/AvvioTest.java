/*
 * Starts the app the way the launcher does. It takes the launch intent the package manager builds
 * from the manifest, loads its target class by name, and builds that activity with the same
 * intent. It then requires all six login-screen views to exist, so the test fails if the launcher
 * entry points elsewhere.
 */
package com.lorviria.marco.newsecurity;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Avvia l'app come fa il launcher: il manifest decide quale activity parte **/
@RunWith(RobolectricTestRunner.class)
public class AvvioTest {

    @Test
    public void ilLauncherApreLaSchermataDiAccesso() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent avvio = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // If the launcher target is not an Activity subclass, asSubclass throws ClassCastException
        // and the test fails.
        Class<? extends Activity> classe = Class.forName(avvio.getComponent().getClassName()).asSubclass(Activity.class);
        Activity accesso = Robolectric.buildActivity(classe, avvio).setup().get();
        for (int id : new int[] {R.id.txtuser, R.id.txtpassword, R.id.chkBxpswdim, R.id.chkboxreg, R.id.btnaccesso, R.id.btnlogoff}) {
            assertNotNull(accesso.findViewById(id));
        }
    }
}
