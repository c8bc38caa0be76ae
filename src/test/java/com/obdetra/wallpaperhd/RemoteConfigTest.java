/*
 * Checks which config rosa's start applies: a newer remote version is fetched, cached as JSON in
 * "learner" with its version in "wyconda", and applied. An equal version, version 999, no network
 * or no Play services leave the cached config in use, and an empty remote gets the defaults
 * pushed. Whether a config was applied is read from "speaker", which the debug config's abundant
 * switches on.
 */
package com.obdetra.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @After
    public void closeApp() {
        App.closeAll();
    }

    /** A config with no ads whose abundant turns the debug toasts on once applied. */
    private static photos debugConfig() {
        // Both slots are empty so no ad interferes; setting "rider" in abundant is what switches
        // "speaker" on.
        photos config = App.config("", "");
        config.abundant = App.setting("rider");
        return config;
    }

    private static boolean debugOn() {
        return App.prefs().getBoolean("speaker", false);
    }

    private static piper stored() {
        // The value is read right after adding the listener, so this returns null unless
        // onDataChange ran before addListenerForSingleValueEvent returned.
        piper[] value = new piper[1];
        App.remoteConfig().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(piper.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return value[0];
    }

    @Test
    public void withNothingRemoteTheDefaultsArePushedAndUsed() {
        App.install();
        // With the remote value cleared the start finds nothing and pushes the defaults, with the
        // default version as clause and the default JSON cached in "learner".
        App.remoteConfig().setValue(null);
        App.start();

        piper pushed = stored();
        assertEquals(App.defaultVersion(), pushed.clause);
        assertEquals(App.setting("analysed"), pushed.actor.abundant);
        assertEquals(new Gson().toJson(pushed.actor), App.setting("learner"));
        assertFalse(debugOn());
    }

    @Test
    public void anotherVersionIsFetchedCachedAndAppliedThenTheSameVersionUsesTheCache() {
        App.install();
        long version = App.defaultVersion() + 1;
        App.publish(version, debugConfig());
        App.start();
        assertTrue(debugOn());
        assertEquals(version, App.prefs().getLong("wyconda", 0));

        // Same version with other content: the start keeps the cached config, so debug stays on
        // and "learner" still holds "rider".
        App.publish(version, App.config("", ""));
        App.start();
        assertTrue(debugOn());
        assertEquals(App.setting("rider"), new Gson().fromJson(App.setting("learner"), photos.class).abundant);
    }

    @Test
    public void version999KeepsTheCache() {
        App.install();
        // Version 999 is not applied: debug stays off and "wyconda" keeps the default version.
        App.publish(999, debugConfig());
        App.start();
        assertFalse(debugOn());
        assertEquals(App.defaultVersion(), App.prefs().getLong("wyconda", 0));
    }

    @Test
    public void offlineTheCacheIsUsed() {
        App.install();
        App.publish(App.defaultVersion() + 1, debugConfig());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the fetch is skipped and the cache applies.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        App.start();
        assertFalse(debugOn());
        assertEquals(App.defaultVersion(), App.prefs().getLong("wyconda", 0));
    }

    @Test
    public void withoutPlayServicesTheCacheIsUsed() {
        // No install here, so the Play services package is absent, GoogleApiAvailability reports
        // it missing and the cache is used.
        App.start();
        App.publish(App.defaultVersion() + 1, debugConfig());
        App.start();
        assertFalse(debugOn());
        assertEquals(App.defaultVersion(), App.prefs().getLong("wyconda", 0));
    }
}
