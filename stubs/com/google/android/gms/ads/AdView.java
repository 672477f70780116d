/*
 * Stand-in for the AdMob SDK's banner view. Ad services are not rebuilt here: the banner is a plain
 * View, and a load reports "no fill" to its listener on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    static final int ERROR_CODE_NO_FILL = 3;
    private a_2 listener;

    public AdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** Loads a banner for the request: no ad can be served, so the listener hears "no fill". */
    public void a(d_2.Request request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.a(ERROR_CODE_NO_FILL);
        });
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }
}
