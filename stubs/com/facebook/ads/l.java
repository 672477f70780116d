/*
 * Stand-in for the Facebook Audience Network SDK's banner view (obfuscated name). Ad services are
 * not rebuilt here: the banner is a plain View, and a load reports to its listener, on the main
 * thread, that no ad could be loaded.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class l extends View implements a_2 {
    private i listener;

    public l(Context context, String placementId, k size) {
        super(context);
    }

    /** Loads the banner. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.a(this, new h());
        });
    }

    public void setAdListener(i listener) {
        this.listener = listener;
    }
}
