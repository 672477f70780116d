/*
 * Stand-in for the AdMob SDK's interstitial ad (obfuscated name). Ad services are not rebuilt here:
 * a load reports "no fill" to the listener on the main thread, it is never loaded, and show does
 * nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class f {
    private a_2 listener;

    public f(Context context) {
    }

    /** Sets the ad unit id; there is no ad service to send it to. */
    public void a(String unitId) {
    }

    /** Loads an interstitial for the request. */
    public void a(d_2.Request request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.a(AdView.ERROR_CODE_NO_FILL);
        });
    }

    /** Sets the listener that hears how loads end. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and can be shown. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void b() {
    }
}
