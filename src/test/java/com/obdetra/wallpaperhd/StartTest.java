/*
 * Checks plain starts: the settings are read into "compost", the launch counter "assigns" rises by
 * one per start, and the gallery lists every entry of R.array.much.
 */
package com.obdetra.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.Gallery;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void closeApp() {
        App.closeAll();
    }

    @Test
    public void startReadsSettingsCountsLaunchAndFillsGallery() {
        rosa activity = App.start();
        SharedPreferences prefs = App.prefs();

        long bound = Long.parseLong(prefs.getString("nathin", ""));
        assertFalse(prefs.getString("dooyoo", "").isEmpty());
        // The "firewall" value, keyed by setting "estimating", must lie between 1 and the number
        // in "nathin".
        long firewall = prefs.getLong("firewall" + prefs.getString("estimating", ""), 0);
        assertTrue(firewall >= 1 && firewall <= bound);
        assertEquals(1, prefs.getLong("assigns", 0));
        Gallery gallery = activity.findViewById(R.id.champaign);
        assertEquals(activity.getResources().getStringArray(R.array.much).length, gallery.getCount());
        // The array holds 4 images.
        assertEquals(4, gallery.getCount());

        App.start();
        assertEquals(2, prefs.getLong("assigns", 0));
    }
}
