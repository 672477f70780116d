/*
 * Handles Facebook interstitial callbacks and uses Main's AdMob interstitial as a second source.
 * Both the error a and the one-argument a clear Main.interstitialLoading first, so Main sees the
 * attempt as finished either way. On success it calls facebookInterstitial.c() unless Main is
 * paused. The b, c and d methods do nothing.
 */
package com.minebex;

import com.facebook.ads.a_2;
import com.google.android.gms.ads.d_2;

class FacebookInterstitialFallbackListener implements com.facebook.ads.u {
    final Main main;

    FacebookInterstitialFallbackListener(Main main) {
        this.main = main;
    }

    @Override
    public void a(a_2 ad, com.facebook.ads.h error) {
        this.main.interstitialLoading = false;
        // With no AdMob interstitial there is nothing to fall back to; interstitialLoading is
        // already cleared.
        if (this.main.adMobInterstitial == null) return;
        // Fall back to the AdMob interstitial: show it if ready, otherwise load it and show it once loaded
        if (this.main.paused || !this.main.adMobInterstitial.a()) {
            this.main.adMobInterstitial.a(new d_2().a());
            // AdMobFallbackListener checks Main.paused again when its b() runs, so a pause in
            // between suppresses that call.
            this.main.adMobInterstitial.a(new AdMobFallbackListener(this));
        } else {
            this.main.adMobInterstitial.b();
        }
    }

    @Override
    public void b(a_2 ad) {
    }

    @Override
    public void a(final a_2 ad) {
        this.main.interstitialLoading = false;
        // While paused, c() is skipped and no later retry is set up here.
        if (!this.main.paused) {
            this.main.facebookInterstitial.c();
        }
    }

    @Override
    public void c(final a_2 ad) {
    }

    @Override
    public void d(final a_2 ad) {
    }
}
