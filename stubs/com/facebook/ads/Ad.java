// Stand-in for Facebook Audience Network (com.facebook.ads): no ad network here. See README.
package com.facebook.ads;

/** An ad that the listener's callbacks are about. */
public interface Ad {
}
