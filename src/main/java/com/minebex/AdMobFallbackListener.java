/*
 * Registered on Main's AdMob interstitial by FacebookInterstitialFallbackListener.
 */
package com.minebex;

import com.google.android.gms.ads.a_2;

class AdMobFallbackListener extends a_2 {
    final FacebookInterstitialFallbackListener fallbackListener;

    AdMobFallbackListener(FacebookInterstitialFallbackListener fallbackListener) {
        this.fallbackListener = fallbackListener;
    }

    @Override
    public void b() {
        // paused is read when b() runs, not when this listener was attached.
        if (!this.fallbackListener.main.paused) {
            this.fallbackListener.main.adMobInterstitial.b();
        }
    }
}
