// Stand-in for Google AdMob (com.google.android.gms.ads): no ad network here. See README.
package com.google.android.gms.ads;

/** A request for one ad; the stand-in's requests carry nothing. */
public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
