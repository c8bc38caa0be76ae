package com.obdetra.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startReadsSettingsCountsLaunchAndFillsGallery() {
        rosa activity = Robolectric.buildActivity(rosa.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("compost", 0);

        Long.parseLong(prefs.getString("nathin", ""));
        assertFalse(prefs.getString("dooyoo", "").isEmpty());
        assertEquals(1, prefs.getLong("assigns", 0));
        Gallery gallery = activity.findViewById(R.id.champaign);
        assertEquals(activity.getResources().getStringArray(R.array.much).length, gallery.getCount());
        assertEquals(4, gallery.getCount());

        Robolectric.buildActivity(rosa.class).setup();
        assertEquals(2, prefs.getLong("assigns", 0));
    }
}
