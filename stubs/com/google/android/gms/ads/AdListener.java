// Stand-in for Google AdMob (com.google.android.gms.ads): no ad network here. See README.
package com.google.android.gms.ads;

/** Callbacks of an interstitial; each does nothing unless overridden, as in the real SDK. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
