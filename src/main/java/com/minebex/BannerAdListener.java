package com.minebex;

import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.a_2;
import com.google.android.gms.ads.d_2;

/**
 * Editor's Facebook banner listener: a loaded banner shows its holder; a failed one hides it and
 * shows and loads Editor's AdMob banner instead.
 */
class BannerAdListener implements com.facebook.ads.i {
    final Editor editor;
    final RelativeLayout holder;

    BannerAdListener(Editor editor, RelativeLayout holder) {
        this.editor = editor;
        this.holder = holder;
    }

    @Override
    public void a(a_2 ad) {
        this.holder.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(a_2 ad, com.facebook.ads.h error) {
        this.holder.setVisibility(View.GONE);
        this.editor.adView.setVisibility(View.VISIBLE);
        this.editor.adView.a(new d_2().a());
    }

    @Override
    public void b(a_2 ad) {
    }
}
