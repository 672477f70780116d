/*
 * Stand-in for the Facebook Audience Network SDK's interstitial ad (obfuscated name). Ad services
 * are not rebuilt here: a load reports to the listener, on the main thread, that no ad could be
 * loaded; it is never loaded, and show does nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class q implements a_2 {
    private u listener;

    public q(Context context, String placementId) {
    }

    /** Loads the interstitial. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.a(this, new h());
        });
    }

    /** Sets the listener that hears how loads end. */
    public void a(u listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded and can be shown. */
    public boolean b() {
        return false;
    }

    /** Shows the loaded ad. */
    public void c() {
    }
}
