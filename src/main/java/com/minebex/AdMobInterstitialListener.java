package com.minebex;

import com.google.android.gms.ads.a_2;

/**
 * Editor's counterpart of AdMobInterstitialListener2: overrides only b, and that body is empty.
 */
class AdMobInterstitialListener extends a_2 {
    final Editor editor;

    AdMobInterstitialListener(Editor editor) {
        this.editor = editor;
    }

    @Override
    public void b() {
    }
}
