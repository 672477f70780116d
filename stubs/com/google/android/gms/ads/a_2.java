/*
 * Stand-in for the AdMob SDK's ad listener (obfuscated name). Ad services are not rebuilt here.
 * Both callbacks do nothing unless a subclass overrides them.
 */
package com.google.android.gms.ads;

public abstract class a_2 {
    /** The ad failed to load; errorCode 0 internal error, 1 invalid request, 2 network error, 3 no fill. */
    public void a(int errorCode) {
    }

    /** The ad loaded. */
    public void b() {
    }
}
