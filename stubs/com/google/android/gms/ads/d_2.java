/*
 * Stand-in for the AdMob SDK's ad request builder (obfuscated name). Ad services are not rebuilt
 * here: the request carries nothing.
 */
package com.google.android.gms.ads;

public class d_2 {
    public static final class Request {
        private Request() {
        }
    }

    /** Builds the request. */
    public Request a() {
        return new Request();
    }
}
