/*
 * Logs AdMob banner errors and reacts to the banner's b() callback, reaching Main through the
 * FacebookBannerListener that created this listener. b() makes adMobBanner visible and pushes
 * contentLayout below the banner with a top padding.
 */
package com.minebex;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.a_2;
import com.kaya.love.photo.collage.maker.R;

class AdMobBannerListener extends a_2 {
    final FacebookBannerListener facebookListener;

    AdMobBannerListener(FacebookBannerListener facebookListener) {
        this.facebookListener = facebookListener;
    }

    @Override
    public void a(int errorCode) {
        // Main.getErrorReason turns the numeric code into log text; the superclass a(int) still
        // runs after logging.
        Log.v("ADMOB_BANNER_ERROR","banner not loaded - "+Main.getErrorReason(errorCode));
        super.a(errorCode);
    }

    @Override
    public void b() {
        Log.v("ADMOB_BANNER_LOADED","loaded.... ");
        this.facebookListener.main.adMobBanner.setVisibility(View.VISIBLE);
        // Top padding is the paddingTopWithBanner dimension times display density, truncated to
        // int: a dimension of 50 px at density 2.0 gives 100.
        this.facebookListener.main.contentLayout.setPadding(0, (int)(this.facebookListener.main.getResources().getDimension(R.dimen.paddingTopWithBanner) * this.facebookListener.main.getResources().getDisplayMetrics().density), 0, 0);

    }
}
