/*
 * Stand-in for the Facebook Audience Network SDK's interstitial listener (obfuscated name). Ad
 * services are not rebuilt here.
 */
package com.facebook.ads;

public interface u extends i {
    /** The interstitial is shown. */
    void c(a_2 ad);

    /** The interstitial was closed. */
    void d(a_2 ad);
}
