/*
 * Wraps three interstitial ad networks (Google AdMob, Facebook's ads SDK and Unity Ads) behind
 * static methods. It picks one by comparing the string given to setProvider with provider names
 * that init reads from the "compost" SharedPreferences file. Each network has two slots: loadAd
 * fills an immediate slot whose load callback shows the ad, while preload fills a public slot that
 * isAdReady checks and launchAd shows later. The static flag pendingAutoShow tells showLoadedAd
 * which slot to use, and a nonzero delay routes the show through the department activity started
 * for result, which handleActivityResult completes. Shows and click-type events are counted under
 * per-day keys in the same file, and init and setProvider must run before any load because every
 * method reads the static state they set.
 */
package com.obdetra.wallpaperhd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Manager class for AdMob Interstitial and Facebook Interstitial and Unity Interstitial
 */

public class AdManager{

    /**
     * Immediate Facebook slot, filled by loadAd and shown from its own onAdLoaded callback or by
     * showLoadedAd when pendingAutoShow is true.
     */
    private static com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Immediate AdMob slot, filled by loadAd; its onAdLoaded callback hands off to showAfterLoad,
     * which ends in showLoadedAd showing this object.
     */
    private static InterstitialAd adMobInterstitial;
    private static AdRequest adRequest;
    /**
     * ownerActivity is the activity passed to the last loadAd or preload call and is used to start
     * department and to show Unity ads; currentActivity is the one passed to launchAd, whose class
     * name must match ownerActivity's.
     */
    private static Activity ownerActivity,currentActivity;
    /**
     * appContext is the application context taken in launchAd and used for its toasts and
     * showLoadedAd's; toastContext is the activity from the last loadAd or preload call.
     */
    private static Context appContext,toastContext;
    /**
     * Request code for the department activity, parsed in init and matched again in
     * handleActivityResult so results from other activities are ignored.
     */
    private static int activityRequestCode;
    private static SharedPreferences prefs;
    public static String unityGameId="";
    public static String unityPlacementId="";
    private static String unityProvider;
    private static String facebookProvider;
    private static String adMobProvider;
    private static String errorSuffix;
    /**
     * Default string for the "muslims" preference when init parses the request code.
     */
    private static String fallbackCount;
    private static String dateSeparator;
    /**
     * Lowercased network name chosen by setProvider; every routing method calls equals on it, so a
     * call made before setProvider throws NullPointerException, which their catch blocks report.
     */
    private static String provider;
    private static String emptyValue;
    /**
     * Incremented by every loadAd and preload call and reset only in init's first run; isAdReady
     * reports false while it is 0.
     */
    private static int loadCount;
    /**
     * Placement name from the last preload, used as the key suffix when the preloaded AdMob or
     * Facebook ad counts a click-type event.
     */
    public static String placementName;

    public static String trackingKey;

    /**
     * Placement from the last loadAd call; the immediate-slot listeners read it when an event
     * fires, so a later loadAd changes the key that earlier listeners count under.
     */
    public static String adPlacement;

    public static String lastAdPlacement;

    // True when the ad loaded by loadAd is the one to show, false for the preloaded one
    private static boolean pendingAutoShow;

    /**
     * Public slots, filled by preload and read by isAdReady, by showLoadedAd when pendingAutoShow
     * is false, and by destroyAds.
     */
    private static com.facebook.ads.InterstitialAd fbInterstitialPublic;
    public static InterstitialAd adMobInterstitialPublic;
    public static String unityGameIdPublic="";
    public static String unityPlacementIdPublic="";

    /**
     * Lowercasing means the provider names stored in preferences only match if they are lowercase
     * too, since the comparisons use equals; a null argument throws NullPointerException.
     */
    public static void setProvider(String providerName){
        provider = providerName.toLowerCase();
    }

    /**
     * Initializing SharedPreferences and reading default values
     * @param activity Calling activity
     */
    public static void init(Activity activity){
        // Runs only once per process: getString here defaults to the empty string, so
        // facebookProvider is non-null after the first pass and later calls skip the block.
        if(facebookProvider==null) {
            prefs = activity.getSharedPreferences("compost",Context.MODE_PRIVATE);
            loadCount = 0;
            emptyValue = "";
            // errorSuffix is appended to load-error log lines and toasts; the three provider names
            // below are what setProvider's value is compared against.
            errorSuffix = prefs.getString("women",emptyValue);
            fallbackCount = prefs.getString("nikon",emptyValue);
            facebookProvider = prefs.getString("licensing",emptyValue);
            adMobProvider = prefs.getString("logos",emptyValue);
            unityProvider = prefs.getString("kona",emptyValue);
            // Integer.parseInt throws NumberFormatException on an empty or non-numeric value, and
            // nothing in init catches it.
            activityRequestCode = Integer.parseInt(prefs.getString("muslims",fallbackCount));
            // The date-keyed counters call replace with this separator and emptyValue, both null
            // until init runs, and String.replace throws NullPointerException on a null argument.
            dateSeparator ="-";
        }
    }

    /**
     * Get today's show count for a key
     * @param activity Activity whose preferences are read
     * @param key Placement key
     * @return Number of ad shows counted today for the key
     */
    public static long getTrackingCount(Activity activity,String key){
        // java.sql.Date.toString gives yyyy-mm-dd; removing the dashes leaves eight digits, so the
        // key names a fresh counter each calendar day and yesterday's count is no longer read.
        String currentKey = "harmonic"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue)+key;
        prefs = activity.getSharedPreferences("compost",Context.MODE_PRIVATE);
        return prefs.getLong(currentKey,0);
    }

    /**
     * Get today's click count for a key
     * @param activity Activity whose preferences are read
     * @param key Placement key
     * @return Number of ad clicks counted today for the key
     */
    public static long getRevenueCount(Activity activity,String key){
        // Same per-day key scheme as getTrackingCount but under the "davis" prefix, which the
        // listeners in loadAd and preload increment.
        String currentKey = "davis"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue)+key;
        prefs = activity.getSharedPreferences("compost",Context.MODE_PRIVATE);
        return prefs.getLong(currentKey,0);
    }

    /**
     * Increase the call counter for the key and check whether ad should be loaded or not
     * @param activity Activity to load interstitial ad
     * @param key Placement key
     * @return True or False based on ad should be loaded or not
     */
    public static Boolean shouldShowAd(Activity activity,String key,Long startFrom,Long per,Long limit){
        prefs = activity.getSharedPreferences("compost",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The call counter has no date in its key, so it keeps growing across days while the daily
        // show cap below is read from a separate "firewall" key.
        String callKey = "ramesh"+key;
        Long calls = prefs.getLong(callKey ,0);
        calls = calls + 1;
        editor.putLong(callKey,calls);
        // The increment is written on every call, whatever this method returns, so each call
        // counts toward the every-per-calls cadence.
        editor.apply();

        prefs = activity.getSharedPreferences("compost",Context.MODE_PRIVATE);
        Long draw = prefs.getLong("firewall"+key,0);
        // Zero-based position of this call after the first startFrom calls are skipped.
        Long sinceStart = calls-startFrom-1;
        // Example with startFrom 2 and per 3: calls 1 and 2 fail the first test, call 3 gives
        // sinceStart 0 and passes, calls 4 and 5 give 1 and 2, and call 6 passes again, provided
        // draw stays below limit; a per of 0 throws ArithmeticException from the remainder.
        if(calls>startFrom&&(sinceStart%per)==0&&draw<limit){
            return true;
        }
        return false;
    }


    /**
     * Creates the immediate ad for the current provider and lets its load callback show it;
     * showDelay is used only by the AdMob path, where it is forwarded to showAfterLoad.
     */
    public static void loadAd(String id,Activity activity,Long showDelay,String placement){
        prefs = activity.getSharedPreferences("compost",Context.MODE_PRIVATE);
        try{
            ownerActivity = activity;
            toastContext = activity;
            adPlacement = placement;
            lastAdPlacement = placement;
            // Makes isAdReady able to pass its loadCount check, even though this call fills only
            // the immediate slot that isAdReady does not inspect.
            loadCount = loadCount + 1;

            // If two stored provider names are equal, this first matching branch wins and the
            // later ones are never reached.
            if(provider.equals(adMobProvider)){
                adMobInterstitial = new InterstitialAd(activity);
                adMobInterstitial.setAdUnitId(id);
                adRequest = new AdRequest.Builder().build();
                adMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if(adMobInterstitial !=null) {
                            // The show is chained here so it happens only once loading succeeds;
                            // showAfterLoad sets pendingAutoShow to true so showLoadedAd picks
                            // this immediate slot and not the preloaded one.
                            showAfterLoad(ownerActivity, showDelay, placement);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Every failure is printed, but a toast appears only when the "speaker"
                        // preference is true; nothing retries the load.
                        System.out.println(errorCode +errorSuffix);
                        if(prefs.getBoolean("speaker",false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Counts a click-type event twice: once under this placement and once
                        // under the placement name stored in the "nelson" preference, both for
                        // today's date.
                        SharedPreferences.Editor editor = prefs.edit();
                        String currentKey = "davis"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue) + adPlacement;
                        editor.putLong(currentKey,prefs.getLong(currentKey,0)+1);

                        currentKey = "davis"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue) + prefs.getString("nelson",emptyValue);
                        editor.putLong(currentKey,prefs.getLong(currentKey,0)+1);
                        editor.apply();

                        // Refreshes the shared static prefs field from the owner activity after
                        // the write.
                        prefs = ownerActivity.getSharedPreferences("compost",Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
                // Loading is asynchronous; the listener above receives the outcome after loadAd
                // has returned.
                adMobInterstitial.loadAd(adRequest);
            }else if(provider.equals(facebookProvider)){
                // The Facebook ad object takes the placement id in its constructor instead of a
                // setter.
                fbInterstitial = new com.facebook.ads.InterstitialAd(activity, id);
                fbInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if(prefs.getBoolean("speaker",false)) {
                            Toast.makeText(toastContext,adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Shows straight from the load callback, bypassing showAfterLoad, so this
                        // path skips both the department delay and the daily show counters.
                        if(fbInterstitial !=null) {
                            fbInterstitial.show();
                        }
                    }

                    // Same double increment of today's "davis" counters as the AdMob
                    // onAdLeftApplication handler.
                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String currentKey = "davis"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue) + adPlacement;
                        editor.putLong(currentKey,prefs.getLong(currentKey,0)+1);

                        currentKey = "davis"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue) + prefs.getString("nelson",emptyValue);
                        editor.putLong(currentKey,prefs.getLong(currentKey,0)+1);
                        editor.apply();

                        prefs = ownerActivity.getSharedPreferences("compost",Context.MODE_PRIVATE);
                    }


                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                });

                fbInterstitial.loadAd();
            }else if(provider.equals(unityProvider)){
                // id holds "gameId#placementId"
                String[] arrStr = id.split("#");
                // Cleared first so a malformed id leaves empty ids rather than ones from an
                // earlier call.
                unityGameId = "";
                unityPlacementId = "";
                // Example: "g1#p1" splits into game id "g1" and placement "p1"; a string without
                // '#' or with two of them gives a length other than 2 and only triggers the
                // "yukta" toast below.
                if(arrStr.length==2){
                    unityGameId = arrStr[0];
                    unityPlacementId = arrStr[1];

                    // When the placement is already ready, neither initialize nor show runs here,
                    // so this call loads nothing and displays nothing.
                    if(!UnityAds.isReady(unityPlacementId)) {
                        // The listener passed to initialize shows the ad itself on readiness; the
                        // "speaker" preference is also passed as initialize's boolean flag.
                        UnityAds.initialize(ownerActivity,unityGameId, new IUnityAdsListener() {
                            @Override

                            public void onUnityAdsReady(String id)
                            {
                                // Unity reports readiness per placement, so only the placement
                                // requested here triggers the show.
                                if(id.equals(unityPlacementId)){
                                    UnityAds.show(ownerActivity,unityPlacementId);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String id)
                            {

                            }

                            @Override
                            public void onUnityAdsFinish(String id, UnityAds.FinishState state)
                            {
                                // Completed and errored plays both add one to today's "davis"
                                // counters for the placement and for the "nelson" placement; a
                                // skipped play counts nothing.
                                if(state==UnityAds.FinishState.COMPLETED){
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String currentKey = "davis"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue) + adPlacement;
                                    editor.putLong(currentKey,prefs.getLong(currentKey,0)+1);

                                    currentKey = "davis"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue) + prefs.getString("nelson",emptyValue);
                                    editor.putLong(currentKey,prefs.getLong(currentKey,0)+1);
                                    editor.apply();

                                    prefs = ownerActivity.getSharedPreferences("compost",Context.MODE_PRIVATE);
                                }else if(state==UnityAds.FinishState.SKIPPED){

                                }else if(state==UnityAds.FinishState.ERROR){
                                    // Counts the same way as a completed play.
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String currentKey = "davis"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue) + adPlacement;
                                    editor.putLong(currentKey,prefs.getLong(currentKey,0)+1);

                                    currentKey = "davis"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue) + prefs.getString("nelson",emptyValue);
                                    editor.putLong(currentKey,prefs.getLong(currentKey,0)+1);
                                    editor.apply();

                                    prefs = ownerActivity.getSharedPreferences("compost",Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message)
                            {
                                System.out.println(message);
                                if(prefs.getBoolean("speaker",false)) {
                                    Toast.makeText(toastContext,message,Toast.LENGTH_LONG).show();
                                }
                            }
                        },prefs.getBoolean("speaker",false));
                    }
                }else{
                    // The message shown for a malformed Unity id is whatever the "yukta"
                    // preference holds.
                    if(prefs.getBoolean("speaker",false)) {
                        Toast.makeText(toastContext,prefs.getString("yukta",emptyValue),Toast.LENGTH_LONG).show();
                    }
                }

            }
        }catch(Exception e){
            // Any exception, including a NullPointerException from a provider not yet set, ends
            // the load silently except for the printout and the optional toast.
            System.out.println(e.getMessage());
            if(prefs.getBoolean("speaker",false)) {
                Toast.makeText(toastContext,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Fills the public slot for a later launchAd call; its listeners never show the ad, they only
     * report errors and count click-type events.
     */
    public static void preload(String id,Activity activity,String placementName){
        prefs = activity.getSharedPreferences("compost",Context.MODE_PRIVATE);
        try {
            ownerActivity = activity;
            toastContext = activity;
            AdManager.placementName = placementName;
            lastAdPlacement = placementName;
            // Shares the counter with loadAd, so either call makes isAdReady consider the slot.
            loadCount = loadCount + 1;

            // AdMob path: builds a fresh request and a new ad object each time, replacing any
            // earlier preloaded one.
            if(provider.equals(adMobProvider)){
                adMobInterstitialPublic = new InterstitialAd(activity);
                adMobInterstitialPublic.setAdUnitId(id);
                adRequest = new AdRequest.Builder().build();
                adMobInterstitialPublic.setAdListener(new AdListener() {
                    // Left empty so the loaded ad waits in the public slot until isAdReady and
                    // launchAd use it.
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("sebastian", errorCode +errorSuffix);
                        if(prefs.getBoolean("speaker",false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String currentKey = "davis"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue) + AdManager.placementName;
                        editor.putLong(currentKey,prefs.getLong(currentKey,0)+1);

                        currentKey = "davis"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue) + prefs.getString("nelson",emptyValue);
                        editor.putLong(currentKey,prefs.getLong(currentKey,0)+1);
                        editor.apply();

                        prefs = ownerActivity.getSharedPreferences("compost",Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
                // Asynchronous; isAdReady reports false until AdMob reports the ad as loaded.
                adMobInterstitialPublic.loadAd(adRequest);
            }else if(provider.equals(facebookProvider)){
                fbInterstitialPublic = new com.facebook.ads.InterstitialAd(activity, id);
                fbInterstitialPublic.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("sebastian", adError.getErrorMessage() + errorSuffix);
                        if(prefs.getBoolean("speaker",false)) {
                            Toast.makeText(toastContext,adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String currentKey = "davis"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue) + AdManager.placementName;
                        editor.putLong(currentKey,prefs.getLong(currentKey,0)+1);

                        currentKey = "davis"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue) + prefs.getString("nelson",emptyValue);
                        editor.putLong(currentKey,prefs.getLong(currentKey,0)+1);
                        editor.apply();

                        prefs = ownerActivity.getSharedPreferences("compost",Context.MODE_PRIVATE);
                    }


                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                });

                fbInterstitialPublic.loadAd();
            }else if(provider.equals(unityProvider)){
                // id holds "gameId#placementId"
                String[] arrStr = id.split("#");
                unityGameIdPublic = "";
                unityPlacementIdPublic = "";
                if(arrStr.length==2){
                    unityGameIdPublic = arrStr[0];
                    unityPlacementIdPublic = arrStr[1];

                    // When the public placement is already ready, initialize is skipped, and
                    // isAdReady can then report it ready straight away.
                    if(!UnityAds.isReady(unityPlacementIdPublic)) {
                        UnityAds.initialize(ownerActivity,unityGameIdPublic, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String id)
                            {

                            }

                            @Override
                            public void onUnityAdsStart(String id)
                            {

                            }

                            @Override
                            public void onUnityAdsFinish(String id, UnityAds.FinishState state)
                            {
                                if(state==UnityAds.FinishState.COMPLETED){
                                    SharedPreferences.Editor editor = prefs.edit();
                                    // This listener keys its counts by adPlacement, the placement
                                    // of the last loadAd call, not by placementName.
                                    String currentKey = "davis"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue) + adPlacement;
                                    editor.putLong(currentKey,prefs.getLong(currentKey,0)+1);

                                    currentKey = "davis"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue) + prefs.getString("nelson",emptyValue);
                                    editor.putLong(currentKey,prefs.getLong(currentKey,0)+1);
                                    editor.apply();

                                    prefs = ownerActivity.getSharedPreferences("compost",Context.MODE_PRIVATE);
                                }else if(state==UnityAds.FinishState.SKIPPED){

                                }else if(state==UnityAds.FinishState.ERROR){
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String currentKey = "davis"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue) + adPlacement;
                                    editor.putLong(currentKey,prefs.getLong(currentKey,0)+1);

                                    currentKey = "davis"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue) + prefs.getString("nelson",emptyValue);
                                    editor.putLong(currentKey,prefs.getLong(currentKey,0)+1);
                                    editor.apply();

                                    prefs = ownerActivity.getSharedPreferences("compost",Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message)
                            {
                                System.out.println(message);
                                if(prefs.getBoolean("speaker",false)) {
                                    Toast.makeText(toastContext,message,Toast.LENGTH_LONG).show();
                                }
                            }
                        },prefs.getBoolean("speaker",false));
                    }
                }
            }else{
                // A provider that matches none of the three stored names ends here, showing only
                // the optional "yukta" toast.
                if(prefs.getBoolean("speaker",false)) {
                    Toast.makeText(toastContext,toastContext.getSharedPreferences("compost",Context.MODE_PRIVATE).getString("yukta",emptyValue),Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("sebastian", e.getMessage()+errorSuffix);
            if (prefs.getBoolean("speaker", false)) {
                Toast.makeText(toastContext,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reports whether the preloaded ad can be shown from this activity; it checks only the public
     * slot and returns false on any exception.
     */
    public static boolean isAdReady(Activity activity){
        if(ownerActivity == null) {
            return false;
        }
        if(activity == null){
            return false;
        }
        prefs = activity.getSharedPreferences("compost",Context.MODE_PRIVATE);
        // The ad counts as ready only for an activity of the same class as the one that preloaded
        // it, compared by local class name.
        if(!ownerActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }
        try {
            // No loadAd or preload call has happened since init, so no slot can hold an ad.
            if(loadCount==0){
                return false;
            }
            if(provider.equals(adMobProvider)){
                if(adMobInterstitialPublic == null){
                    return false;
                }
                return adMobInterstitialPublic.isLoaded();
            }else if(provider.equals(facebookProvider)){
                if(fbInterstitialPublic == null){
                    return false;
                }
                return fbInterstitialPublic.isAdLoaded();
            }else if(provider.equals(unityProvider)){
                // Clears the immediate-slot Unity ids as a side effect before asking about the
                // public placement.
                unityGameId = "";
                unityPlacementId = "";
                // Uses readiness of the placement stored by preload; an empty placement id from a
                // malformed preload string is passed as it is.
                return UnityAds.isReady(unityPlacementIdPublic);
            }else{
                if(prefs.getBoolean("speaker",false)) {
                    Toast.makeText(activity,prefs.getString("yukta",emptyValue),Toast.LENGTH_LONG).show();
                }
                return false;
            }


        } catch (Exception e) {
            Log.e("sebastian", e.getMessage()+errorSuffix);
            if (prefs.getBoolean("speaker", false)) {
                Toast.makeText(activity,e.getMessage(),Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Show the preloaded interstitial
     * @param activity Activity showing the interstitial
     * @param showDelay When not 0, department is started first and the ad is shown on its result
     * @param key Placement key used for the show count
     */
    public static void launchAd(Activity activity, long showDelay,String key){
        // Shows the preloaded ad, either at once or after department returns RESULT_OK, and counts
        // the show before either happens.
        prefs = activity.getSharedPreferences("compost",Context.MODE_PRIVATE);
        // Selects the public slot in showLoadedAd, including when the show happens later through
        // handleActivityResult.
        pendingAutoShow = false;
        try{
            currentActivity = activity;
            appContext = activity.getApplicationContext();
            // Refuses to show from an activity of another class than the preloading one, toasting
            // the "savesave" message; a null ownerActivity throws here and lands in the catch
            // block.
            if(!ownerActivity.getLocalClassName().equals(currentActivity.getLocalClassName())){
                if(prefs.getBoolean("speaker",false)) {
                    Toast.makeText(appContext,prefs.getString("savesave",emptyValue),Toast.LENGTH_LONG).show();
                }
                return ;
            }
            trackingKey = key;
            SharedPreferences.Editor editor = prefs.edit();
            // The show is counted before the ad is shown, so today's "harmonic" counters rise even
            // if the delayed path never returns RESULT_OK.
            String currentKey = "harmonic"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue) + key;
            editor.putLong(currentKey,prefs.getLong(currentKey,0)+1);

            // A second counter under the placement name stored in "nelson", incremented on every
            // counted show whatever key is passed.
            currentKey = "harmonic"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue) + prefs.getString("nelson",emptyValue);
            editor.putLong(currentKey,prefs.getLong(currentKey,0)+1);
            editor.apply();

            prefs = activity.getSharedPreferences("compost",Context.MODE_PRIVATE);


            // With a nonzero delay the ad waits for department's result, which reaches
            // showLoadedAd only if the activity forwards onActivityResult to handleActivityResult.
            if(showDelay!=0){
                // The delay travels as a long extra "paramhansa", with the "video" preference
                // string as a second extra.
                Intent i = new Intent(appContext, department.class);
                i.putExtra("paramhansa",showDelay);
                i.putExtra("video",prefs.getString("video",emptyValue));
                currentActivity.startActivityForResult(i,activityRequestCode);
            }else{
                // A zero delay shows the public-slot ad immediately.
                showLoadedAd();
            }

        }catch(Exception e){
            Log.e("sebastian", e.getMessage()+errorSuffix);
            if (prefs.getBoolean("speaker", false)) {
                Toast.makeText(appContext,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Counts and shows the immediate-slot ad; loadAd's AdMob onAdLoaded calls it with the owner
     * activity, and it does not check the activity class like launchAd.
     */
    public static void showAfterLoad(Activity activity, long showDelay,String key){
        prefs = activity.getSharedPreferences("compost",Context.MODE_PRIVATE);
        // Set before anything else so showLoadedAd, run now or later from handleActivityResult,
        // uses the immediate slot.
        pendingAutoShow = true;

        try{
            trackingKey = key;
            SharedPreferences.Editor editor = prefs.edit();
            String currentKey = "harmonic"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue) + key;
            editor.putLong(currentKey,prefs.getLong(currentKey,0)+1);

            currentKey = "harmonic"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyValue) + prefs.getString("nelson",emptyValue);
            editor.putLong(currentKey,prefs.getLong(currentKey,0)+1);
            editor.apply();

            prefs = activity.getSharedPreferences("compost",Context.MODE_PRIVATE);


            if(showDelay!=0){
                // Copies the "daycare" preference into "throttle" before department starts;
                // showLoadedAd later overwrites "throttle" with the "wind" value just before the
                // ad shows.
                prefs.edit().putString("throttle",prefs.getString("daycare",emptyValue)).apply();

                Intent i = new Intent(toastContext, department.class);
                i.putExtra("paramhansa",showDelay);
                i.putExtra("video",prefs.getString("video",emptyValue));
                // Started from ownerActivity, not from the activity argument, so the result
                // arrives in the owner's onActivityResult.
                ownerActivity.startActivityForResult(i,activityRequestCode);
            }else{
                showLoadedAd();
            }

        }catch(Exception e){
            if (prefs.getBoolean("speaker", false)) {
                Toast.makeText(toastContext,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Remove interstitial from instance
     */
    public static void destroyAds(Activity activity){
        // Releases the ad objects of the current provider; nothing runs when no provider has been
        // set.
        try {
            if (provider != null) {
                if (provider.equals(adMobProvider)) {
                    if (adMobInterstitialPublic != null) {
                        // The AdMob objects are only dropped so they can be collected;
                        // showLoadedAd and isAdReady skip a null slot after this.
                        adMobInterstitialPublic = null;
                    }
                    if (adMobInterstitial != null) {
                        adMobInterstitial = null;
                    }
                } else if (provider.equals(facebookProvider)) {
                    if (fbInterstitialPublic != null) {
                        // Facebook ads are destroyed but the fields keep their references, so
                        // later null checks still see them.
                        fbInterstitialPublic.destroy();
                    }
                    if (fbInterstitial != null) {
                        fbInterstitial.destroy();
                    }
                } else if(provider.equals(unityProvider)){

                }else{
                    if (prefs.getBoolean("speaker", false)) {
                        Toast.makeText(activity,prefs.getString("yukta",emptyValue),Toast.LENGTH_LONG).show();
                    }
                }
            }
        }catch(Exception e){
            Log.e("sebastian", e.getMessage());
            if (prefs.getBoolean("speaker", false)) {
                Toast.makeText(activity,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * To override the onActivityResult in your activity, call this method
     * @param requestCode Request Code
     * @param resultCode whether success or failure
     * @param data Intent containing data
     */
    static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be called from the activity's onActivityResult; only results for the department
        // request code are handled.
        if(requestCode == activityRequestCode)
        {
            // Any other result, such as a cancelled department activity, skips the show, and the
            // counters already raised stay raised.
            if (resultCode == Activity.RESULT_OK) {
                showLoadedAd();
            }
        }
    }

    /**
     * Shows whichever slot pendingAutoShow selects; it relies on prefs, provider and ownerActivity
     * set earlier, and any exception is logged and optionally toasted.
     */
    static void showLoadedAd(){
        try{
            // The "wind" value is written to "throttle" just before each show, replacing what
            // showAfterLoad stored there.
            String throttle = prefs.getString("wind",emptyValue);
            if(provider.equals(adMobProvider)) {
                // True after showAfterLoad, false after launchAd, so the most recent of those two
                // calls decides which AdMob object is shown.
                if(pendingAutoShow){
                    if(adMobInterstitial != null) {

                        prefs.edit().putString("throttle",throttle).apply();
                        adMobInterstitial.show();

                    }
                }else{
                    if(adMobInterstitialPublic != null) {
                        prefs.edit().putString("throttle",throttle).apply();
                        adMobInterstitialPublic.show();
                    }
                }
            }else if(provider.equals(facebookProvider)){
                if(pendingAutoShow){
                    if(fbInterstitial != null) {
                        prefs.edit().putString("throttle",throttle).apply();
                        fbInterstitial.show();
                    }
                }else{
                    if(fbInterstitialPublic != null) {
                        prefs.edit().putString("throttle",throttle).apply();
                        fbInterstitialPublic.show();
                    }
                }
            }else if(provider.equals(unityProvider)){
                // Unity shows by placement id, using the id stored by loadAd or by preload
                // according to the flag.
                if(pendingAutoShow){
                    prefs.edit().putString("throttle",throttle).apply();
                    UnityAds.show(ownerActivity,unityPlacementId);
                }else{
                    prefs.edit().putString("throttle",throttle).apply();
                    UnityAds.show(ownerActivity,unityPlacementIdPublic);
                }
            }else{
                // An unmatched provider toasts through appContext, which only launchAd sets.
                if(prefs.getBoolean("speaker",false)) {
                    Toast.makeText(appContext,prefs.getString("yukta",emptyValue),Toast.LENGTH_LONG).show();
                }
            }
        }catch(Exception e){
            Log.e("sebastian", e.getMessage());
            if (prefs.getBoolean("speaker", false)) {
                Toast.makeText(appContext,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }
}
