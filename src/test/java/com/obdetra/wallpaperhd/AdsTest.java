/*
 * Drives the app's ad flow end to end: each test installs the app, publishes a newer remote config
 * whose startup slot (amitbikram21) or browse slot (amitbikram22) names one provider, starts rosa
 * and counts shows from the ad SDKs' log lines. A slot with a delay goes through the department
 * wait screen, and its RESULT_OK back in rosa triggers the show. Counters are read with
 * AdManager's tracking and revenue getters under keys stored in settings. install must come first
 * so Play services exist and the newer version is fetched, and closeAll after each test clears the
 * ad state.
 */
package com.obdetra.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void closeApp() {
        // Without this, screens and ad state left from one test would carry into the next, since
        // AdManager's state lives for the whole process.
        App.closeAll();
    }

    /** Ads that the named ad service showed so far. */
    private static long shown(String service) {
        // Only log lines containing "shown" count, so a show of an unloaded ad, which logs "not
        // loaded", is not counted.
        return ShadowLog.getLogsForTag(service).stream().filter(log -> log.msg.contains("shown")).count();
    }

    /** Starts the installed app on a newer remote config: it is fetched on this start. */
    private static rosa startWith(photos config) {
        // One above the default version makes the remote version differ from the cached one, so
        // this start fetches and applies the config instead of using the cache.
        App.publish(App.defaultVersion() + 1, config);
        return App.start();
    }

    private static rosa startWithStartupSlot(String providerKey, String rest) {
        // The install start caches the defaults and adds Play services, which the fetch needs.
        App.install();
        // The browse slot is empty, so it never shows and only the startup slot is counted.
        // Example: ("logos", "unit-1,0,10,10,0,1") gives ad id unit-1, delay 0, 10 shows and 10
        // clicks a day, startFrom 0, per 1 and limit Long.MAX_VALUE.
        return startWith(App.config(App.slot(providerKey, rest), ""));
    }

    /** Runs the wait screen that rosa opened for a result, checks it, and returns its request. */
    private static ShadowActivity.IntentForResult runWaitScreen(rosa activity, long delay) {
        ShadowActivity.IntentForResult wait = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(department.class.getName(), wait.intent.getComponent().getClassName());
        // The request code must be the number stored in setting "muslims", since rosa acts only on
        // a result with that code.
        assertEquals(Integer.parseInt(App.setting("muslims")), wait.requestCode);
        ActivityController<department> screen = Robolectric.buildActivity(department.class, wait.intent).setup();
        TextView text = (TextView) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(App.setting("diamond"), text.getText().toString());
        assertFalse(screen.get().isFinishing());
        // Idling exactly the slot's delay must finish the screen: before it the screen is open,
        // after it the screen has set RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay));
        assertTrue(screen.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        return wait;
    }

    @Test
    public void admobStartupAdIsShownAndCounted() {
        rosa activity = startWithStartupSlot("logos", "unit-1,0,10,10,0,1");
        // With delay 0 no wait screen opens, so the ad shows during start and both tracking keys
        // count it once.
        assertEquals(1, shown("AdMob"));
        assertEquals(1, AdManager.getTrackingCount(activity, App.setting("estimating")));
        assertEquals(1, AdManager.getTrackingCount(activity, App.setting("nelson")));
    }

    @Test
    public void admobStartupAdWithADelayIsShownAfterTheWaitScreenReturns() {
        rosa activity = startWithStartupSlot("logos", "unit-1,1500,10,10,0,1");
        assertEquals(0, shown("AdMob"));
        ShadowActivity.IntentForResult wait = runWaitScreen(activity, 1500);

        // A result with another request code, or with the right code but RESULT_CANCELED, must not
        // show the ad; only the wait screen's own RESULT_OK does.
        activity.onActivityResult(wait.requestCode + 1, Activity.RESULT_OK, null);
        activity.onActivityResult(wait.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(0, shown("AdMob"));
        shadowOf(activity).receiveResult(wait.intent, Activity.RESULT_OK, null);
        assertEquals(1, shown("AdMob"));
    }

    @Test
    public void facebookStartupAdIsShown() {
        startWithStartupSlot("licensing", "placement-1,0,10,10,0,1");
        assertEquals(1, shown("FacebookAds"));
    }

    @Test
    public void unityStartupAdIsShownAndItsCompletionCountsAsAClick() {
        rosa activity = startWithStartupSlot("kona", "game-1#video,0,10,10,0,1");
        assertEquals(1, shown("UnityAds"));
        // The Unity completion is counted as revenue, once under each of the two keys.
        assertEquals(1, AdManager.getRevenueCount(activity, App.setting("estimating")));
        assertEquals(1, AdManager.getRevenueCount(activity, App.setting("nelson")));
    }

    @Test
    public void theDailyShowCapStopsTheStartupAd() {
        // With one show a day, the second start on the same day finds the cap reached.
        startWithStartupSlot("logos", "unit-1,0,1,10,0,1");
        App.start();
        assertEquals(1, shown("AdMob"));
    }

    @Test
    public void theDailyClickCapStopsTheStartupAd() {
        // With one click a day, the Unity completion on the first start uses up the cap, so the
        // second start shows nothing.
        startWithStartupSlot("kona", "game-1#video,0,10,1,0,1");
        App.start();
        assertEquals(1, shown("UnityAds"));
    }

    @Test
    public void noStartupAdWhenRewardingIsCleared() {
        App.install();
        photos config = App.config(App.slot("logos", "unit-1,0,10,10,0,1"), "");
        // holding caps the random draw that keeps "rewarding"; at 0 "rewarding" ends up false and
        // no startup ad shows.
        config.holding = 0;
        startWith(config);
        assertFalse(App.prefs().getBoolean("rewarding", true));
        assertEquals(0, shown("AdMob"));
    }

    @Test
    public void shouldShowAdPacesTheStartupAd() {
        // With startFrom 1 and per 2 the fetching start shows nothing, the next start shows one,
        // the third none and the fourth the second ad.
        startWithStartupSlot("logos", "unit-1,0,10,10,1,2");
        assertEquals(0, shown("AdMob"));
        App.start();
        assertEquals(1, shown("AdMob"));
        App.start();
        assertEquals(1, shown("AdMob"));
        App.start();
        assertEquals(2, shown("AdMob"));
    }

    @Test
    public void browseAdIsPreloadedLaunchedAfterEnoughViewsAndPreloadedAgainOnResume() {
        App.install();
        photos config = App.config("", App.slot("logos", "unit-2,500,10,10,0,1"));
        config.bitmap = 10;
        // The controller is built before the publish and set up after it, so onCreate runs with
        // the new config already in the database.
        ActivityController<rosa> controller = Robolectric.buildActivity(rosa.class);
        App.publish(App.defaultVersion() + 1, config);
        rosa activity = controller.setup().get();
        // The browse ad is preloaded as soon as the screen is set up.
        assertTrue(AdManager.isAdReady(activity));

        Gallery gallery = activity.findViewById(R.id.champaign);
        int views = activity.viewCount;
        // Each getView call counts one gallery view; views starts at the count rosa already
        // reached and cycles through the positions until rosa opens the wait screen.
        while (shadowOf(activity).peekNextStartedActivityForResult() == null) {
            gallery.getAdapter().getView(views++ % gallery.getCount(), null, gallery);
        }
        // With bitmap 10 the wait screen opens when the counter reaches 16.
        assertEquals(config.bitmap + 6, views);
        ShadowActivity.IntentForResult wait = runWaitScreen(activity, 500);
        shadowOf(activity).receiveResult(wait.intent, Activity.RESULT_OK, null);
        assertEquals(1, shown("AdMob"));
        // The browse show is tracked under setting "google", and using the ad leaves none ready
        // until pause and resume load the next one.
        assertEquals(1, AdManager.getTrackingCount(activity, App.setting("google")));
        assertFalse(AdManager.isAdReady(activity));

        controller.pause().resume();
        assertTrue(AdManager.isAdReady(activity));
        controller.pause().stop().destroy();
    }

    @Test
    public void anUnknownProviderOrAnEmptyAdIdEndsInTheCodesOwnMessages() {
        App.install();
        // Provider "nobody" matches no ad network; abundant set to setting "rider" turns the debug
        // toasts on, so the failure shows as a toast.
        photos config = App.config("", "nobody,unit-3,0,10,10,0,1," + Long.MAX_VALUE);
        config.abundant = App.setting("rider");
        ActivityController<rosa> controller = Robolectric.buildActivity(rosa.class);
        App.publish(App.defaultVersion() + 1, config);
        controller.setup().pause().resume();
        // Both the first resume and a later one end in the toast from setting "yukta".
        assertEquals(App.setting("yukta"), ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        assertEquals(App.setting("yukta"), ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();

        // A known provider with an empty ad id fails to load; version plus 2 makes this config
        // newer than the last, so the new screen fetches it and its toast ends with setting
        // "women".
        config.amitbikram22 = App.slot("logos", ",0,10,10,0,1");
        App.publish(App.defaultVersion() + 2, config);
        controller = Robolectric.buildActivity(rosa.class);
        controller.setup().pause().resume();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(App.setting("women")));
        controller.pause().stop().destroy();
    }
}
