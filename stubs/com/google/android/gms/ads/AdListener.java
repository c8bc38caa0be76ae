// Stand-in for Google AdMob (com.google.android.gms.ads): no ad network here. See README.
package com.google.android.gms.ads;

/** Callbacks of an interstitial. */
public abstract class AdListener {
    public abstract void onAdLoaded();

    public abstract void onAdFailedToLoad(int errorCode);

    public abstract void onAdOpened();

    public abstract void onAdLeftApplication();

    public abstract void onAdClosed();
}
