/*
 * Stand-in for the Facebook Audience Network SDK's ad listener (obfuscated name). Ad services are
 * not rebuilt here.
 */
package com.facebook.ads;

public interface i {
    /** The ad loaded. */
    void a(a_2 ad);

    /** The ad failed to load. */
    void a(a_2 ad, h error);

    /** The ad was clicked. */
    void b(a_2 ad);
}
