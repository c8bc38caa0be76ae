// Stand-in for Facebook Audience Network (com.facebook.ads): no ad network here. See README.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/**
 * A load with a placement id reports loaded, a load without one reports an error; show of a
 * loaded ad logs it under "FacebookAds", reports it displayed and uses it up.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (placementId.isEmpty()) {
            listener.onError(this, new AdError("Invalid placement id"));
            return;
        }
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            Log.w("FacebookAds", "interstitial not loaded: " + placementId);
            return;
        }
        loaded = false;
        Log.i("FacebookAds", "interstitial shown: " + placementId);
        listener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        loaded = false;
    }
}
