package com.minebex;

import com.facebook.ads.a_2;

/**
 * Editor's Facebook interstitial listener. adShowing is set before each request; it is cleared
 * when the load ends, loaded or failed, and when the ad is closed, so later requests can run.
 */
class FbInterstitialListener implements com.facebook.ads.u {
    final Editor editor;

    FbInterstitialListener(Editor editor) {
        this.editor = editor;
    }

    @Override
    public void a(a_2 ad) {
        this.editor.adShowing = false;
    }

    @Override
    public void a(a_2 ad, com.facebook.ads.h error) {
        this.editor.adShowing = false;
    }

    @Override
    public void b(a_2 ad) {
    }

    @Override
    public void c(a_2 ad) {
    }

    @Override
    public void d(a_2 ad) {
        this.editor.adShowing = false;
    }
}
