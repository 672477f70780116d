/*
 * Handles Facebook interstitial callbacks without a second source: an error only clears
 * Main.interstitialLoading. The one-argument a also clears it and then calls
 * preloadedInterstitial.c() when three checks all pass.
 */
package com.minebex;

import com.facebook.ads.a_2;

class FacebookInterstitialLoadListener implements com.facebook.ads.u {
    final Main main;

    FacebookInterstitialLoadListener(Main main) {
        this.main = main;
    }

    @Override
    public void a(a_2 ad, com.facebook.ads.h error) {
        this.main.interstitialLoading = false;
    }

    @Override
    public void b(a_2 ad) {
    }

    @Override
    public void a(final a_2 ad) {
        this.main.interstitialLoading = false;
        // && short-circuits left to right, so preloadedInterstitial.b() is reached only when
        // canShowAds is true and Main is not paused.
        if (Main.canShowAds(this.main.getApplicationContext()) && !this.main.paused && this.main.preloadedInterstitial.b()) {
            this.main.preloadedInterstitial.c();
        }
    }

    @Override
    public void c(final a_2 ad) {
    }

    @Override
    public void d(final a_2 ad) {
    }
}
