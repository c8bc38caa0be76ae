// Stand-in for Google AdMob (com.google.android.gms.ads): no ad network here. See README.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * A load with an ad unit id reports loaded, a load without one reports error 1 (invalid
 * request); show of a loaded ad logs it under "AdMob", reports it opened and uses it up.
 */
public final class InterstitialAd {
    private static final int ERROR_CODE_INVALID_REQUEST = 1;
    private String adUnitId = "";
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId.isEmpty()) {
            adListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            return;
        }
        loaded = true;
        adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            Log.w("AdMob", "interstitial not loaded: " + adUnitId);
            return;
        }
        loaded = false;
        Log.i("AdMob", "interstitial shown: " + adUnitId);
        adListener.onAdOpened();
    }
}
