package com.minebex;

import com.facebook.ads.a_2;

/**
 * For fbInterstitialAlt asked for on demand: once it has loaded it is shown, unless back was
 * pressed in the meantime.
 */
class FbInterstitialRetryListener extends FbInterstitialListener {
    FbInterstitialRetryListener(Editor editor) {
        super(editor);
    }

    @Override
    public void a(a_2 ad) {
        super.a(ad);
        if (!this.editor.backPressed) {
            this.editor.fbInterstitialAlt.c();
        }
    }
}
