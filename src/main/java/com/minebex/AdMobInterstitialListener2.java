/*
 * Holds a Main reference and overrides b() with an empty body that skips the superclass b().
 */
package com.minebex;

import com.google.android.gms.ads.a_2;

class AdMobInterstitialListener2 extends a_2 {
    final Main main;

    AdMobInterstitialListener2(Main main) {
        this.main = main;
    }

    @Override
    public void b() {
    }

}
