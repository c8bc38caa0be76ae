package com.obdetra.wallpaperhd;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as a user would and reads what it stored; the settings are read, not spelled. */
final class App {
    private App() {
    }

    private static final List<ActivityController<rosa>> started = new ArrayList<>();

    static rosa start() {
        ActivityController<rosa> controller = Robolectric.buildActivity(rosa.class).setup();
        started.add(controller);
        return controller.get();
    }

    /** Closes every screen started, as leaving the app does: AdManager's state is process-wide. */
    static void closeAll() {
        for (ActivityController<rosa> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("compost", Context.MODE_PRIVATE);
    }

    static String setting(String key) {
        return prefs().getString(key, "");
    }

    /** The first start, before Play services are there: settings read and defaults cached. */
    static void install() {
        start();
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(services);
    }

    static long defaultVersion() {
        return Long.parseLong(setting("nathin"));
    }

    static DatabaseReference remoteConfig() {
        return FirebaseDatabase.getInstance().getReference(setting("dooyoo") + setting("lady"));
    }

    static void publish(long version, photos config) {
        piper envelope = new piper();
        envelope.clause = version;
        envelope.actor = config;
        remoteConfig().setValue(envelope);
    }

    /** A config that keeps "rewarding" on every launch, with the given startup and browse slots. */
    static photos config(String startupSlot, String browseSlot) {
        photos config = new photos();
        config.holding = Long.MAX_VALUE;
        config.abundant = setting("analysed");
        config.amitbikram21 = startupSlot;
        config.amitbikram22 = browseSlot;
        return config;
    }

    /** A slot for the provider named by the setting providerKey; rest is "id,delay,shows,clicks,startFrom,per". */
    static String slot(String providerKey, String rest) {
        return setting(providerKey) + "," + rest + "," + Long.MAX_VALUE;
    }
}
