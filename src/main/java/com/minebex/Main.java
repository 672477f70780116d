/*
 * Builds a grid of labelled templates from PHOTO_COUNTS and remembers the tapped position. When
 * the picker returns, it checks the photo count, then starts Editor with the uris and the template
 * number. The ad objects are created and their requests started in onCreate. A template tap either
 * calls showInterstitial or advances the shared counter. The interstitialLoading flag stops
 * showInterstitial from starting a second request while one is pending.
 */
package com.minebex;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.kaya.love.photo.collage.maker.R;

import java.util.ArrayList;

/**
 * The launcher activity: shows the 45 collage templates, asks the system picker for the photos of
 * the one tapped and opens Editor with them. Sets the banner and interstitial ads going.
 */
public class Main extends Activity implements AdapterView.OnItemClickListener {
    /**
     * The request code checked in onActivityResult, so results of other requests are ignored.
     */
    static final int PICK_PHOTOS = 1;
    /** How many photos each template (0–44, as Editor.runAction numbers them) takes: its cells. */
    static final int[] PHOTO_COUNTS = {1, 1, 1, 1, 1, 2, 2, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4,
            4, 4, 4, 4, 4, 4, 5, 4, 5, 4, 4, 5, 5, 5, 5, 5, 5, 6, 6, 5, 5, 9};
    /** Counts the actions shared with Editor; every fifth one tries an interstitial. */
    public static int clickCount = 0;
    public static int savedCount = 0;
    View contentLayout;
    AdView adMobBanner;
    com.facebook.ads.l facebookBanner;
    boolean paused = false;
    com.google.android.gms.ads.f adMobInterstitial;
    /**
     * Set before each interstitial request in onCreate and showInterstitial; while it is true,
     * showInterstitial starts no new request.
     */
    boolean interstitialLoading = false;
    com.facebook.ads.q facebookInterstitial;
    com.facebook.ads.q preloadedInterstitial;
    /**
     * The index into PHOTO_COUNTS for the pending pick: set on a tap and read when the picker
     * returns.
     */
    private int template;

    /** Ads need a connected network. */
    public static boolean canShowAds(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // here.
        return network != null && network.isConnected();
    }

    /** The screen's diagonal in inches. */
    public static double getScreenInches(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels divided by dots per inch give each side in inches. For example, 1080/400 = 2.7
        // and 2160/400 = 5.4 give a diagonal of about 6.04.
        return Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
    }

    /** The AdMob error code as text. */
    public static String getErrorReason(int errorCode) {
        switch (errorCode) {
            case 0:
                return "Internal error";
            case 1:
                return "Invalid request";
            case 2:
                return "Network Error";
            case 3:
                return "No fill";
            default:
                return "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        contentLayout = findViewById(R.id.contentLayout);
        adMobBanner = findViewById(R.id.adMobBanner);

        String[] labels = new String[PHOTO_COUNTS.length];
        for (int i = 0; i < labels.length; i++) {
            // The plural form is chosen by the photo count, and the 1-based template number and
            // the count are the format arguments; e.g. index 5 is labelled as number 6 with 2
            // photos.
            labels[i] = getResources().getQuantityString(R.plurals.templateLabel, PHOTO_COUNTS[i], i + 1, PHOTO_COUNTS[i]);
        }
        GridView templates = findViewById(R.id.templateGrid);
        templates.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
        templates.setOnItemClickListener(this);

        // Screens of 6 inches or more get BANNER_HEIGHT_90, smaller ones BANNER_HEIGHT_50.
        facebookBanner = new com.facebook.ads.l(this, getString(R.string.fbBanner), getScreenInches(this) >= 6.0 ? com.facebook.ads.k.BANNER_HEIGHT_90 : com.facebook.ads.k.BANNER_HEIGHT_50);
        ((RelativeLayout) findViewById(R.id.facebookBannerHolder)).addView(facebookBanner, RelativeLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.bannerHeight));
        facebookBanner.setAdListener(new FacebookBannerListener(this));
        facebookBanner.a();

        adMobInterstitial = new com.google.android.gms.ads.f(this);
        adMobInterstitial.a(getString(R.string.interestialAdMob));
        adMobInterstitial.a(new d_2().a());
        adMobInterstitial.a(new AdMobInterstitialListener2(this));

        // Set before the first request, so a showInterstitial call made this early skips its own
        // request branch.
        interstitialLoading = true;
        preloadedInterstitial = new com.facebook.ads.q(this, getString(R.string.fbInterstitial));
        preloadedInterstitial.a(new FacebookInterstitialLoadListener(this));
        preloadedInterstitial.a();
        facebookInterstitial = new com.facebook.ads.q(this, getString(R.string.fbInterstitial));
        facebookInterstitial.a(new FacebookInterstitialResetListener(this));
        facebookInterstitial.a();
    }

    /** Shows the Facebook interstitial if it is loaded, else loads it to show it, with fallbacks. */
    void showInterstitial() {
        if (facebookInterstitial.b()) {
            facebookInterstitial.c();
        } else if (!interstitialLoading) {
            interstitialLoading = true;
            facebookInterstitial.a(new FacebookInterstitialFallbackListener(this));
            facebookInterstitial.a();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With the counter at 4 and a network up, the ad path runs and the counter restarts at 0.
        // Otherwise it advances modulo 5, so when offline it wraps from 4 to 0 with no ad.
        if (clickCount == 4 && canShowAds(getApplicationContext())) {
            showInterstitial();
            clickCount = 0;
        } else {
            clickCount = (clickCount + 1) % 5;
        }
        template = position;
        // EXTRA_ALLOW_MULTIPLE lets the picker return several images. The openable category asks
        // for content that can be opened as a stream, which BitmapLoader reads through the
        // ContentResolver.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true).addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(pick, PICK_PHOTOS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_PHOTOS || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> photos = new ArrayList<String>();
        // Several picks come back as ClipData, while a single pick may arrive only through
        // getData, so both are checked.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                photos.add(clip.getItemAt(i).getUri().toString());
            }
        } else if (data.getData() != null) {
            photos.add(data.getData().toString());
        }
        // The count must match exactly: template 5 needs 2 photos, so picking 1 or 3 shows the
        // toast and Editor does not open.
        if (photos.size() != PHOTO_COUNTS[template]) {
            Toast.makeText(this, getResources().getQuantityString(R.plurals.wrongPhotoCount, PHOTO_COUNTS[template], PHOTO_COUNTS[template]), Toast.LENGTH_LONG).show();
            return;
        }
        Intent editor = new Intent(this, Editor.class);
        editor.putStringArrayListExtra("arrayOfStrings", photos);
        editor.putExtra("collageTemplate", template);
        startActivity(editor);
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }
}
