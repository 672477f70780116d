/*
 * Handles the Facebook banner callbacks for Main. The one-argument a pads contentLayout's top,
 * while the error a hides the Facebook banner and switches to adMobBanner. It calls adMobBanner.a
 * with new d_2().a() and attaches an AdMobBannerListener that reaches Main through this object.
 */
package com.minebex;

import android.view.View;

import com.facebook.ads.a_2;
import com.google.android.gms.ads.d_2;
import com.kaya.love.photo.collage.maker.R;

class FacebookBannerListener implements com.facebook.ads.i {
    final Main main;

    FacebookBannerListener(Main main) {
        this.main = main;
    }

    @Override
    public void a(a_2 ad) {
        // Same padding formula as AdMobBannerListener.b(): 50 px at density 2.0 gives a top
        // padding of 100.
        this.main.contentLayout.setPadding(0, (int) (this.main.getResources().getDimension(R.dimen.paddingTopWithBanner) * this.main.getResources().getDisplayMetrics().density), 0, 0);
    }

    @Override
    public void a(final a_2 ad, com.facebook.ads.h error) {
        // The failed banner takes up no layout space.
        this.main.facebookBanner.setVisibility(View.GONE);
        // adMobBanner is made visible before its own callback fires, not only when
        // AdMobBannerListener.b() runs.
        this.main.adMobBanner.setVisibility(View.VISIBLE);
        this.main.adMobBanner.a(new d_2().a());
        this.main.adMobBanner.setAdListener(new AdMobBannerListener(this));
    }

    @Override
    public void b(a_2 ad) {
    }
}
