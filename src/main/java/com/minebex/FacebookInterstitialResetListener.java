/*
 * Clears Main.interstitialLoading on error and in the one-argument a, and does nothing else. No ad
 * method is called and no fallback is tried; b, c and d are empty.
 */
package com.minebex;

import com.facebook.ads.a_2;

class FacebookInterstitialResetListener implements com.facebook.ads.u {
    final Main main;

    FacebookInterstitialResetListener(Main main) {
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
    }

    @Override
    public void c(final a_2 ad) {
    }

    @Override
    public void d(final a_2 ad) {
    }
}
