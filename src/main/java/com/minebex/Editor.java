/*
 * Runs the collage editing screen. onCreate reads the image paths and template index from the
 * starting intent, builds a CollageLayouts over the collage layout and the screen size, and
 * runAction lays out the cells for that template. Toolbar clicks in onClick set filterType and
 * fill the horizontal list with a FilterAdapter, and onItemClick then applies the picked filter,
 * frame, color or pattern according to that filterType. Much of the state is static, so other
 * classes reach it through static calls; instance and layouts stay null until onCreate runs. A
 * shared Main.clickCount counter paces interstitial ads across back presses, toolbar clicks and
 * list picks.
 */
package com.minebex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.helper.HorizontalListView;
import com.helper.ConfirmExitDialog;
import com.helper.NotInstalledDialog;
import com.helper.ImageSaver;
import com.helper.ImageEffects;
import com.kaya.love.photo.collage.maker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The activity is its own click listener for the toolbar views and its own item-click listener for
 * the filter list, so both handlers branch on view id or filterType.
 */
public class Editor extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static int selectedViewNumber = 0;
    /**
     * Set to 3 by shareImage as the chooser's request code, and set back to 0 by onResume when the
     * user returns.
     */
    public static int shareRequestCode = 0;
    /**
     * Points at the same Editor as instance once onCreate runs, reached by casting appContext.
     */
    public static Activity activity;
    public static int swappedFirst;
    public static int swappedSecond;
    /**
     * onItemClick sets this to false before it applies any pick.
     */
    public static boolean ready = false;
    /**
     * When true, color picks set the collage layout's own background resource instead of painting
     * each cell. The none button sets it while the background submenu is open, and the back button
     * clears it.
     */
    public static boolean backgroundAsImage = false;
    static Context appContext;
    public static RelativeLayout collageLayout;
    /**
     * Views placed in the collage, in order. The sticker helpers below walk this list by index and
     * skip any entry that isn't a StickerView. closeCollage empties it.
     */
    public static ArrayList<View> views = new ArrayList<View>();
    /**
     * onCreate, every toolbar click and every list pick turn this off.
     */
    public static boolean swapMode = false;
    static RelativeLayout frameLayout;
    static RelativeLayout mainLayout;
    static RelativeLayout mainPictureLayout;
    static RelativeLayout progressLayout;
    /**
     * Template index from the starting intent, 0 when the extra is absent. It picks the layout in
     * runAction, and one more than it names the pattern drawable.
     */
    static int collageTemplate = 0;
    private static ProgressBar progressBar;
    /**
     * Replaced as a whole by setImagePaths. getStringArrayListExtra returns null when the intent
     * has no such extra, so this can be null after onCreate.
     */
    private static ArrayList<String> imagePaths = new ArrayList<String>();
    private static CollageLayouts layouts;
    /**
     * The most recently created Editor. applyFilter and saveViewsToApp depend on it being set.
     */
    private static Editor instance;
    /**
     * True after any list pick and false after a save; onBackPressed uses it to decide between the
     * confirm dialog and closing at once.
     */
    boolean edited = false;
    AdView adView;
    com.google.android.gms.ads.f adMobInterstitial;
    com.facebook.ads.l fbBanner;
    com.facebook.ads.q fbInterstitial;
    com.facebook.ads.q fbInterstitialAlt;
    boolean adShowing = false;
    /**
     * Set by onBackPressed and cleared by onResume; while true, the request branches in
     * loadInterstitialAds and showInterstitial are skipped.
     */
    boolean backPressed = false;
    private ImageView backgroundsImage;
    private ImageView filtersImage;
    private ImageView framesImage;
    private ImageView backImage;
    private ImageView submenuItemImage;
    private ImageView paletteImage;
    private ImageView patternImage;
    private ImageView frameImage;
    private ImageView frameWithPatternImage;
    private ImageView shareImage;
    private ImageView saveImage;
    private ImageView noneImage;
    private LinearLayout submenuWithListLayout;
    private LinearLayout submenuBackgroundLayout;
    private LinearLayout backBckLayout;
    private LinearLayout listLayout;
    private LinearLayout submenuItemLayout;
    private LinearLayout submenuBackLayout;
    private LinearLayout submenuBackgroundItemLayout;
    private LinearLayout submenuBackgroundOptions;
    private int selectedPosition = 0;
    private int heightPixels = 0;
    private int widthPixels = 0;
    private HorizontalListView filterList;
    private String filterType;
    private Animation slideAnimation;
    private Animation slideFromTopAnimation;
    private Animation slideFromBottomAnimation;
    /**
     * Cell overlays that applyColorOrPattern repaints one by one when a color is picked.
     */
    private ArrayList<CellOverlay> subImages = new ArrayList<CellOverlay>();
    public ProgressDialog progressDialog;

    /**
     * Walks down from viewPosition to index 0, so stickers after viewPosition keep their
     * selection. viewPosition must be below views.size(). The whole collage is redrawn once at the
     * end.
     */
    public static void deselectFrom(int viewPosition) {
        for (int i = viewPosition; i >= 0; i--) {
            if (views.get(i) instanceof StickerView) {
                StickerView sticker = (StickerView) views.get(i);
                sticker.set_Selected(false);
                sticker.invalidate();
            }
        }
        collageLayout.invalidate();
    }

    /**
     * Disables every sticker except the one at viewPosition. It neither enables that one nor
     * redraws anything; enableAll reverses it.
     */
    public static void disableOthers(int viewPosition) {
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof StickerView) {
                StickerView sticker = (StickerView) views.get(i);

                if (viewPosition != i) {
                    sticker.set_Enabled(false);
                }
            }
        }
    }

    /**
     * Turns the marker off on every sticker but the one at viewPosition, yet redraws every
     * sticker, including the kept one.
     */
    public static void clearMarkersExcept(int viewPosition) {
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof StickerView) {
                StickerView sticker = (StickerView) views.get(i);

                if (viewPosition != i) {
                    sticker.set_MarkerOn(false);
                }
                sticker.invalidate();
            }
        }
    }

    /**
     * Indices 0–4 pass the index itself to applySingleRect. Every other index maps to a named
     * method: 5–28, 30 and 32 in order of cell count, then file order within a count. Any value
     * outside 0–44 falls back to layoutThreeStacked, the same layout as index 11. layouts must
     * already be built in onCreate.
     */
    public static void runAction(int layout) {

        switch (layout) {
            case 0:
                layouts.applySingleRect(layout);
                break;
            case 1:
                layouts.applySingleRect(layout);
                break;
            case 2:
                layouts.applySingleRect(layout);
                break;
            case 3:
                layouts.applySingleRect(layout);
                break;
            case 4:
                layouts.applySingleRect(layout);
                break;
            case 5:
                layouts.layoutTwoStacked();
                break;
            case 6:
                layouts.layoutTwoSideBySide();
                break;
            case 7:
                layouts.layoutTwoLeftRight();
                break;
            case 8:
                layouts.layoutTopLeftBottomStrip();
                break;
            case 9:
                layouts.layoutLeftStripWithRightPair();
                break;
            case 10:
                layouts.layoutTopStripWithBottomPair();
                break;
            case 11:
                layouts.layoutThreeStacked();
                break;
            case 12:
                layouts.layoutThreeSideBySide();
                break;
            case 13:
                // layoutFourQuads doesn't clear the layout itself; a swap runs this again.
                collageLayout.removeAllViewsInLayout();
                layouts.layoutFourQuads();
                break;
            case 14:
                layouts.layoutSplitTopAndBottom();
                break;
            case 15:
                layouts.layoutTopSplitBottomSplit();
                break;
            case 16:
                layouts.layoutTwoRowsMixed();
                break;
            case 17:
                layouts.layoutTwoRowsMixedAlt();
                break;
            case 18:
                layouts.layoutBottomStripMixed();
                break;
            case 19:
                layouts.layoutBottomMixedPair();
                break;
            case 20:
                layouts.layoutTopPairMixed();
                break;
            case 21:
                layouts.layoutTopRowWithBottomStrip();
                break;
            case 22:
                layouts.layoutTopRowBottomThirdsSplit();
                break;
            case 23:
                layouts.layoutRightStackMixed();
                break;
            case 24:
                layouts.layoutBottomStripSplit();
                break;
            case 25:
                layouts.layoutTopLeftPairSplit();
                break;
            case 26:
                layouts.layoutTopStripSplit();
                break;
            case 27:
                layouts.layoutThreeCellStack();
                break;
            case 28:
                layouts.layoutRightStripSplit();
                break;
            case 29:
                layouts.layoutLeftThirdsColumn();
                break;
            case 30:
                layouts.layoutTopLeftBottomRight();
                break;
            case 31:
                layouts.layoutTopThirdsRow();
                break;
            case 32:
                layouts.layoutMixedTopLeftBottomRight();
                break;
            case 33:
                layouts.layoutWideTopLeftQuad();
                break;
            case 34:
                layouts.layoutLeftThirdsAndQuad();
                break;
            case 35:
                layouts.layoutTopLeftQuadSplit();
                break;
            case 36:
                layouts.layoutTopThirdsBottomQuad();
                break;
            case 37:
                layouts.layoutTopRowBottomThirds();
                break;
            case 38:
                layouts.layoutSquareThirdsTop();
                break;
            case 39:
                layouts.layoutSquareTopRowWide();
                break;
            case 40:
                layouts.layoutTopThirdsSixCell();
                break;
            case 41:
                layouts.layoutLeftThirdsSix();
                break;
            case 42:
                layouts.layoutLeftThirdsStack();
                break;
            case 43:
                layouts.layoutTopBottomStrips();
                break;
            case 44:
                layouts.layoutNineSquares();
                break;
            default:
                layouts.layoutThreeStacked();
                break;
        }
    }

    /**
     * Unlike clearMarkersExcept, this doesn't redraw, so the markers disappear only on the next
     * redraw of each sticker.
     */
    public static void clearMarkers() {
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof StickerView) {
                StickerView sticker = (StickerView) views.get(i);
                sticker.set_MarkerOn(false);
            }
        }
    }

    /**
     * Reverses disableOthers by enabling every sticker and redrawing each one.
     */
    public static void enableAll() {
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof StickerView) {
                StickerView sticker = (StickerView) views.get(i);
                sticker.set_Enabled(true);
                sticker.invalidate();
            }
        }
    }

    /**
     * Hands the list position to a new ImageFilterTask built on the current editor. requireNonNull
     * throws a NullPointerException if no Editor has been created yet.
     */
    public static void applyFilter(int position) {
        new ImageFilterTask(Objects.requireNonNull(instance)).execute(position);
    }

    /**
     * Returns the shared static list itself, not a copy, so a clear through this getter empties it
     * for every holder.
     */
    public static ArrayList getImagePaths() {
        return imagePaths;
    }

    /**
     * Returns the live views list, which saveViewsToApp and closeCollage read and clear through
     * this getter.
     */
    public static ArrayList getViews() {
        return views;
    }

    /**
     * Replaces the whole contents of stickers with the current views, in the same order. The
     * view objects themselves are added, not rebuilt. Requires instance to be set by onCreate.
     */
    public static void saveViewsToApp() {

        ((CollageApplication) instance.getApplicationContext()).stickers.clear();

        for (int i = 0; Editor.getViews().size() > i; i++) {
            ((CollageApplication) instance.getApplicationContext()).stickers.add((StickerView) Editor.getViews().get(i));
        }
    }

    /**
     * Maps a filter-list position to one effect on the bitmap. Position 0 returns the input
     * unchanged, 1 to 35 each run one effect with fixed arguments, and any other position returns
     * null, so callers must handle null.
     */
    public Bitmap applyEffect(int position, Bitmap image) {
        Bitmap finalImage = null;

        switch (position) {
            case 0:
                finalImage = image;
                break;
            case 1:
                finalImage = ImageEffects.toGrayscale(image);
                break;
            case 2:
                finalImage = ImageEffects.toSepia(image);
                break;
            case 3:
                finalImage = cn.Ragnarok.a.a(image, 17);
                break;
            case 4:
                finalImage = ImageEffects.invertColors(image);
                break;
            case 5:
                finalImage = ImageEffects.applyToning(image, 0, 45.0, 70.0, 0.0);
                break;
            case 6:
                finalImage = ImageEffects.applyToning(image, 1, 100.0, 80.0, 200.0);
                break;
            case 7:
                finalImage = ImageEffects.emboss(image);
                break;
            case 8:
                // Positions 8 and 9 call the same method and differ only in the factor per
                // channel, 0.5 against 1.5.
                finalImage = ImageEffects.scaleColorChannels(image, 0.5, 0.5, 0.5);
                break;
            case 9:
                finalImage = ImageEffects.scaleColorChannels(image, 1.5, 1.5, 1.5);
                break;
            case 10:
                // Positions 10 and 11 likewise share adjustColorChannels, with 1.8 and 0.6 for
                // each channel.
                finalImage = ImageEffects.adjustColorChannels(image, 1.8, 1.8, 1.8);
                break;
            case 11:
                finalImage = ImageEffects.adjustColorChannels(image, 0.6, 0.6, 0.6);
                break;
            case 12:
                finalImage = ImageEffects.applyColorDepth(image, 128);
                break;
            case 13:
                finalImage = ImageEffects.adjustContrast(image, 80.0);
                break;
            case 14:
                finalImage = cn.Ragnarok.a.a(image, 7);
                break;
            case 15:
                finalImage = ImageEffects.applyIntensity(image, 1.0);
                break;
            case 16:
                finalImage = ImageEffects.sharpen(image);
                break;
            case 17:
                finalImage = ImageEffects.engrave(image);
                break;
            case 18:
                // Positions 18 to 20 each boost one named channel by its own factor.
                finalImage = ImageEffects.boostChannel(image, ImageEffects.RED, 1.5F);
                break;
            case 19:
                finalImage = ImageEffects.boostChannel(image, ImageEffects.GREEN, 0.5F);
                break;
            case 20:
                finalImage = ImageEffects.boostChannel(image, ImageEffects.BLUE, 6.7F);
                break;
            case 21:
                finalImage = ImageEffects.adjustBrightness(image, 50);
                break;
            case 22:
                finalImage = ImageEffects.blur(image);
                break;
            case 23:
                finalImage = ImageEffects.smooth(image);
                break;
            case 24:
                // Positions 24 to 29 tint with a color resource, looked up from resources on every
                // call.
                finalImage = ImageEffects.tintColor(image, getResources().getColor(R.color.purple));
                break;
            case 25:
                finalImage = ImageEffects.tintColor(image, getResources().getColor(R.color.Beige));
                break;
            case 26:
                finalImage = ImageEffects.tintColor(image, getResources().getColor(R.color.Bisque));
                break;
            case 27:
                finalImage = ImageEffects.tintColor(image, getResources().getColor(R.color.DarkSeaGreen));
                break;
            case 28:
                finalImage = ImageEffects.tintColor(image, getResources().getColor(R.color.BurlyWood));
                break;
            case 29:
                finalImage = ImageEffects.tintColor(image, getResources().getColor(R.color.DarkKhaki));
                break;
            case 30:
                finalImage = ImageEffects.applyPixelation(image, 5);
                break;
            case 31:
                finalImage = ImageEffects.applyNoise(image);
                break;
            case 32:
                finalImage = ImageEffects.applyVintage(image);
                break;
            case 33:
                finalImage = ImageEffects.applyCrossProcess(image);
                break;
            case 34:
                finalImage = ImageEffects.applyLomo(image);
                break;
            case 35:
                finalImage = ImageEffects.applyFade(image);
                break;
            default:
                finalImage = null;
                break;
        }

        return finalImage;
    }

    /**
     * Hides the ad view from the layout and adds a banner into rlAdViewHolder instead, choosing
     * the taller banner size when Main reports a screen of 6 inches or more. The holder starts
     * hidden and is passed, with the activity, to BannerAdListener.
     */
    void setupAds() {
        this.adView = findViewById(R.id.adView);
        this.adView.setVisibility(View.GONE);

        this.fbBanner = new com.facebook.ads.l(this, getString(R.string.fbBanner), Main.getScreenInches(this.getApplicationContext()) >= 6.0 ? com.facebook.ads.k.BANNER_HEIGHT_90 : com.facebook.ads.k.BANNER_HEIGHT_50);
        RelativeLayout adViewHolder = findViewById(R.id.rlAdViewHolder);
        adViewHolder.addView(this.fbBanner);
        adViewHolder.setVisibility(View.GONE);

        this.fbBanner.a();
        this.fbBanner.setAdListener(new BannerAdListener(this, adViewHolder));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * colorR is a drawable resource id. filterType must already be set by onClick, because equals
     * is called on it. Any filterType other than color or pattern leaves everything unchanged.
     */
    public void applyColorOrPattern(int position, int colorR) {
        if (this.filterType.equals("color")) {
            // For color, position is ignored: each cell gets a bitmap built from colorR, cut to
            // that cell's mask and sized to its own height and width.
            for (int i = 0; i < this.getSubImages().size(); i++) {
                CellOverlay cellOverlay = (CellOverlay) this.getSubImages().get(i);
                Bitmap bitmap = layouts.createCellBitmap(colorR, cellOverlay.getCellMask(), cellOverlay.getCellHeight(), cellOverlay.getCellWidth());
                cellOverlay.getImageView().setImageBitmap(bitmap);
            }
        } else if (this.filterType.equals("pattern")) {
            for (int i = 0; i < this.getSubImages().size(); i++) {
                // For pattern, the bitmap is square with the screen width on both sides, the same
                // size onItemClick gives frame bitmaps, and it is shown in the single overlay
                // above the cells. With no cell overlays, nothing is drawn.
                Bitmap bitmap = layouts.createPatternBitmap(colorR, position, widthPixels, widthPixels);
                frameWithPatternImage.setVisibility(View.VISIBLE);
                frameWithPatternImage.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * action is matched against lowercased package and class names, so it must be lowercase to
     * match. Each installed activity that matches gets its own image send intent with the file as
     * a stream.
     */
    @SuppressLint("DefaultLocale")
    public void shareImage(String action, String path, String msg) {
        List<Intent> targets = new ArrayList<Intent>();
        Intent template = new Intent(Intent.ACTION_SEND);
        template.setType("image/*");
        List<ResolveInfo> candidates = this.getPackageManager().
                queryIntentActivities(template, 0);

        if (!candidates.isEmpty()) {
            for (ResolveInfo candidate : candidates) {
                Intent target = new Intent(Intent.ACTION_SEND);
                target.setType("image/*");

                if ((candidate.activityInfo.packageName.toLowerCase().contains(action)) || (candidate.activityInfo.name.toLowerCase().contains(action))) {
                    // Every match except the one for facebook also gets the store link for this
                    // package as text.
                    if (!action.equalsIgnoreCase("facebook")) {
                        target.putExtra(android.content.Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + this.getPackageName());
                    }

                    target.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
                    target.setPackage(candidate.activityInfo.packageName);
                    targets.add(target);
                }
            }

            // The first matching target is taken out to become the chooser's own intent, and the
            // rest are offered beside it as initial intents.
            Intent chooserIntent = Intent.createChooser(targets.remove(0), "Select app to share");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targets.toArray(new Parcelable[0]));
            // Request code 3 is the value onResume checks and resets.
            Editor.shareRequestCode = 3;
            startActivityForResult(chooserIntent, Editor.shareRequestCode);
        }
    }

    /**
     * Stores the given list reference as it is, in a static field shared by every Editor.
     */
    public void setImagePaths(ArrayList paths) {
        imagePaths = paths;
    }

    /**
     * Builds the interstitial objects for this activity, each from its ad unit string resource,
     * with this activity passed to every listener. onCreate calls it before it sets instance and
     * finds the views.
     */
    void loadInterstitialAds() {
        this.adMobInterstitial = new com.google.android.gms.ads.f(this);
        this.adMobInterstitial.a(getString(R.string.interestialAdMob));
        this.adMobInterstitial.a(new d_2().a());
        this.adMobInterstitial.a(new AdMobInterstitialListener(this));

        this.fbInterstitial = new com.facebook.ads.q(this, getString(R.string.fbInterstitial));

        // adShowing and backPressed gate requesting an ad. adShowing is set before the request, so
        // later calls in this method and in showInterstitial skip their request until the
        // listener clears it, when the load ends or the ad is closed.
        if (!this.backPressed && !this.adShowing) {
            this.adShowing = true;

            this.fbInterstitial.a();
            this.fbInterstitial.a(new FbInterstitialListener(this));
        }

        this.fbInterstitialAlt = new com.facebook.ads.q(this, getString(R.string.fbInterstitial));

        if (!this.backPressed && !this.adShowing) {
            this.adShowing = true;

            this.fbInterstitialAlt.a();
            this.fbInterstitialAlt.a(new FbInterstitialAltListener(this));
        }
    }

    /**
     * Screen width in pixels from onCreate, used as both sides of frame and pattern bitmaps.
     */
    public void setWidth(int item) {
        widthPixels = item;
    }

    /**
     * Takes the show branch only when adShowing is false, fbInterstitialAlt exists and its b()
     * returns true. Otherwise, unless back was pressed or adShowing is already set, it sets
     * adShowing, calls a() on the same object and attaches FbInterstitialRetryListener.
     */
    void showInterstitial() {
        if (!this.adShowing && this.fbInterstitialAlt != null && this.fbInterstitialAlt.b()) {
            this.fbInterstitialAlt.c();
        }
        else {
            if (!this.backPressed && !this.adShowing) {
                this.adShowing = true;

                this.fbInterstitialAlt.a();
                this.fbInterstitialAlt.a(new FbInterstitialRetryListener(this));
            }
        }
    }

    public void setHeight(int item) {
        heightPixels = item;
    }

    /**
     * Must run after setContentView. It stores the toolbar and layout views, hides the progress
     * bar and makes this activity the click listener for the toolbar buttons and the main layout.
     * filterList is found later, in onCreate.
     */
    public void findViews() {

        backgroundsImage = findViewById(R.id.backgroundsImageView);
        filtersImage = findViewById(R.id.imagefiltersImageView);
        framesImage = findViewById(R.id.framesImageView);
        backImage = findViewById(R.id.backImageView);
        backBckLayout = findViewById(R.id.backBckImageView);

        submenuItemImage = findViewById(R.id.submenuItem);
        paletteImage = findViewById(R.id.paletteImageView);
        patternImage = findViewById(R.id.patternImageView);
        frameImage = findViewById(R.id.FrameImageView);
        shareImage = findViewById(R.id.sahreImageView);
        saveImage = findViewById(R.id.saveImageView);
        frameWithPatternImage = findViewById(R.id.frameWithPatternImageView);
        noneImage = findViewById(R.id.noneImageView);
        progressBar = findViewById(R.id.progressBar1);

        progressBar.setVisibility(View.GONE);
        mainLayout = findViewById(R.id.MainRelativeLayout);

        slideAnimation = AnimationUtils.loadAnimation(this,
                R.anim.animation_slide);

        slideFromTopAnimation = AnimationUtils.loadAnimation(this,
                R.anim.animation_slide_from_top);

        slideFromBottomAnimation = AnimationUtils.loadAnimation(this,
                R.anim.animation_slide_from_bottom);

        collageLayout = findViewById(R.id.CollageRelativeLayout);
        mainPictureLayout = findViewById(R.id.mainPictureRelativeLayout);
        frameLayout = findViewById(R.id.FrameRelativeLayout);
        submenuWithListLayout = findViewById(R.id.submenuWithListLinearLayout);

        submenuBackgroundLayout = findViewById(R.id.submenuBackgrounLinearLayout);
        progressLayout = findViewById(R.id.progresRelativeLayout);
        listLayout = findViewById(R.id.listLinearLayout);
        submenuItemLayout = findViewById(R.id.submenuItemLinearLayout);
        submenuBackgroundItemLayout = findViewById(R.id.submenuBackgroundItemLinearLayout);

        submenuBackLayout = findViewById(R.id.submenuBackLinearLayout);
        submenuBackgroundOptions = findViewById(R.id.submenuBackgroundOptions);

        backgroundsImage.setOnClickListener(this);
        filtersImage.setOnClickListener(this);
        framesImage.setOnClickListener(this);
        backBckLayout.setOnClickListener(this);

        backImage.setOnClickListener(this);
        paletteImage.setOnClickListener(this);
        patternImage.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        saveImage.setOnClickListener(this);
        noneImage.setOnClickListener(this);
        mainLayout.setOnClickListener(this);

    }

    public int getWidth() {
        return widthPixels;
    }

    public int getHeight() {
        return heightPixels;
    }

    /**
     * Opens the item submenu and the list row together; the back button hides only the list row.
     */
    public void showSubmenu() {
        this.submenuItemLayout.setVisibility(View.VISIBLE);
        this.submenuWithListLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Picks the not-installed message by mask value 1, 2 or 5.
     */
    void showNotInstalledDialog(int intentMask) {
        NotInstalledDialog notInstalledDialog = null;

        if(intentMask == 1) {
            notInstalledDialog = new NotInstalledDialog(this, getString(R.string.instagram_not_installed));
        }
        else if(intentMask == 2) {
            notInstalledDialog = new NotInstalledDialog(this, getString(R.string.twitter_not_installed));
        }
        else if(intentMask == 5) {
            notInstalledDialog = new NotInstalledDialog(this, getString(R.string.fb_not_installed));
        }

        notInstalledDialog.show();
    }

    public ArrayList getSubImages() {
        return subImages;
    }

    /**
     * backPressed is set before anything else, so ad request branches stay off until onResume. On
     * the press where clickCount is 4, it shows whichever interstitial passes its check and resets
     * the count to 0. On any other press, it adds one without wrapping.
     */
    @Override
    public void onBackPressed() {

        this.backPressed = true;

        if (Main.clickCount == 4) {
            boolean showStatus = Main.canShowAds(this.getApplicationContext());

            // The first interstitial is tried only when Main.canShowAds allows; the
            // adMobInterstitial branch doesn't consult canShowAds.
            if (showStatus && this.fbInterstitial != null && this.fbInterstitial.b()) {
                this.fbInterstitial.c();
            } else if (this.adMobInterstitial != null && this.adMobInterstitial.a()) {
                this.adMobInterstitial.b();
            }

            Main.clickCount = 0;
        } else {
            Main.clickCount++;
        }

        // Unsaved edits open ConfirmExitDialog; otherwise the editor closes at once.
        if(this.edited) {
            new ConfirmExitDialog(this).show();
        }
        else {
            closeCollage();
        }
    }

    /**
     * Leaves the editor; back without edits and the confirm-exit dialog's yes both come here.
     */
    public void closeCollage() {
        collageLayout.removeAllViewsInLayout();

        // onCreate stored this same list object in CollageApplication.imagePaths, so clearing it
        // through getImagePaths also empties that reference.
        getViews().clear();
        getImagePaths().clear();
        System.gc();

        finish();
    }

    /**
     * The folder that saved and shared collages go into.
     */
    String albumFolder() {
        // On SDK 8 and later, the folder is the public Pictures directory plus albumName; on older
        // versions it is DCIM plus albumName.
        return Build.VERSION.SDK_INT >= 8 ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/"
                + this.getString(R.string.albumName) : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/"
                + this.getString(R.string.albumName);
    }

    @Override
    public void onClick(View v) {
        // Any button press first removes sticker markers and leaves swap mode.
        clearMarkers();
        Editor.swapMode = false;

        // clickCount runs from 0 to 4. Four clicks raise it from 0 to 4, and the fifth shows an
        // interstitial and resets it. When ads aren't allowed, the modulo wraps 4 back to 0 with
        // nothing shown.
        if (Main.clickCount == 4 && Main.canShowAds(this.getApplicationContext())) {
            showInterstitial();

            Main.clickCount = 0;
        } else {
            Main.clickCount = (Main.clickCount + 1) % 5;
        }

        // The background button only opens the background submenu; the palette, pattern and none
        // buttons inside it fill the list.
        if (v.getId() == R.id.backgroundsImageView) {
            this.submenuBackgroundLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.backImageView) {
            this.submenuWithListLayout.setVisibility(View.GONE);
            Editor.backgroundAsImage = false;
        } else if (v.getId() == R.id.backBckImageView) {
            this.submenuBackgroundLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.imagefiltersImageView) {
            // Filters, frames and patterns get one more list entry than their count resource.
            // Position 0 gives the unchanged image in applyEffect and hides the frame in
            // onItemClick. Colors have no extra entry.
            submenuItemImage
                    .setImageResource(R.drawable.filters_small_disabled);
            filterType = "filters";

            filterList.setAdapter(new FilterAdapter(this,
                    Integer.parseInt(getString(R.string.numberOfFilters)) + 1, "filter_thumb"));
            showSubmenu();
        } else if (v.getId() == R.id.framesImageView) {
            submenuItemImage
                    .setImageResource(R.drawable.frames_small_disabled);
            filterType = "frame_s";

            filterList.setAdapter(new FilterAdapter(this, Integer
                    .parseInt(getString(R.string.numberOfFrames)) + 1, "frame_s"));
            showSubmenu();
        } else if (v.getId() == R.id.paletteImageView) {
            submenuItemImage
                    .setImageResource(R.drawable.pallete_small_disabled);
            filterType = "color";
            filterList.setAdapter(new FilterAdapter(this, Integer
                    .parseInt(getString(R.string.numberOfColors)), "color"));

            showSubmenu();
        } else if (v.getId() == R.id.patternImageView) {
            submenuItemImage
                    .setImageResource(R.drawable.pattern_small_disabled);
            filterType = "pattern";
            filterList.setAdapter(new FilterAdapter(this, Integer
                    .parseInt(getString(R.string.numberOfPatterns)) + 1, "pattern"));

            showSubmenu();
        } else if (v.getId() == R.id.sahreImageView) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Share");
            final CharSequence[] items = {"Facebook", "Twitter", "Instagram"};
            // No choice is preselected, and ShareDialogListener handles the tapped item.
            builder.setSingleChoiceItems(items, -1, new ShareDialogListener(this));

            final AlertDialog alert = builder.create();
            alert.show();
        } else if (v.getId() == R.id.saveImageView) {
            // Writes the mainPictureLayout picture into albumFolder. Clearing edited afterward
            // lets back exit without the confirm dialog, and Main.savedCount counts the save.
            ImageSaver.save(albumFolder(), mainPictureLayout, this);
            Toast.makeText(this, getString(R.string.messageSaved), Toast.LENGTH_SHORT).show();

            this.edited = false;

            Main.savedCount++;
        } else if (v.getId() == R.id.noneImageView) {
            // While the background submenu is open, none switches color picks to the collage
            // background; otherwise it just hides the pattern overlay.
            if (this.submenuBackgroundLayout.getVisibility() == View.VISIBLE) {
                Editor.backgroundAsImage = true;
                submenuItemImage
                        .setImageResource(R.drawable.pallete_small_disabled);
                filterType = "color";
                filterList.setAdapter(new FilterAdapter(this, Integer
                        .parseInt(getString(R.string.numberOfColors)), "color"));

                showSubmenu();
            } else {
                frameWithPatternImage.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Order matters here. findViews must precede CollageLayouts because collageLayout comes from
     * it. The screen size must be stored before layouts is built. runAction comes last because it
     * needs both layouts and the template index from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_activity);

        this.loadInterstitialAds();
        this.setupAds();

        instance = this;
        appContext = this;
        // appContext is this activity, so the cast always succeeds.
        activity = (Activity) Editor.appContext;
        this.findViews();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        this.setHeight(displaymetrics.heightPixels);
        this.setWidth(displaymetrics.widthPixels);
        filterList = findViewById(R.id.FilterListView);
        filterList.setOnItemClickListener(this);
        layouts = new CollageLayouts(this, instance,
                collageLayout, getHeight(), getWidth());

        Intent startingIntent = getIntent();
        this.setImagePaths(startingIntent
                .getStringArrayListExtra("arrayOfStrings"));
        collageTemplate = startingIntent.getIntExtra("collageTemplate", 0);

        ((CollageApplication) this.getApplicationContext()).imagePaths = getImagePaths();
        ((CollageApplication) this.getApplicationContext()).collageTemplate = collageTemplate;

        Editor.swapMode = false;

        Editor.runAction(collageTemplate);

        Toast.makeText(this, this.getString(R.string.swapInfo),
                Toast.LENGTH_LONG).show();
    }

    /**
     * Any pick marks the collage as edited and clears ready before it is dispatched on filterType,
     * which onClick set when it filled the list.
     */
    @Override
    public void onItemClick(AdapterView< ? > parent, View view, int position,
                            long id) {
        Editor.swapMode = false;

        if (Main.clickCount == 4 && Main.canShowAds(this.getApplicationContext())) {
            showInterstitial();

            Main.clickCount = 0;
        } else {
            Main.clickCount = (Main.clickCount + 1) % 5;
        }

        this.edited = true;
        Editor.ready = false;

        if (filterType.equals("filters")) {
            applyFilter(position);
        } else if (filterType.equals("frame_s")) {
            // Position N loads the drawable named frameN and scales it to a square with the screen
            // width on each side. For example, position 3 gives frame3. Position 0 hides the
            // frame.
            if (position != 0) {
                frameImage.setVisibility(View.VISIBLE);

                Bitmap b = BitmapFactory.decodeResource(getResources(),
                        getResources().getIdentifier("frame" + position,
                                "drawable", getPackageName()));
                b = Bitmap.createScaledBitmap(b, this.getWidth(),
                        this.getWidth(), true);
                frameImage.setImageBitmap(b);
            } else {
                frameImage.setVisibility(View.GONE);
            }
        }

        if (filterType.equals("color")) {
            // In background mode, the drawable colorN becomes the collage background. Otherwise
            // the pattern overlay is hidden and each cell is painted with colorN.
            if (Editor.backgroundAsImage) {
                collageLayout.setBackgroundResource(getResources().getIdentifier("color" + position, "drawable", getPackageName()));
            } else {
                frameWithPatternImage.setVisibility(View.GONE);
                applyColorOrPattern(0, getResources().getIdentifier("color"
                        + position, "drawable", getPackageName()));
            }
        } else if (filterType.equals("pattern")) {
            frameWithPatternImage.setVisibility(View.VISIBLE);
            // The pattern drawable follows the template, not the list position: template 0 uses
            // template_pattern1, and template 13 uses template_pattern14. The list position is
            // passed on to createPatternBitmap.
            applyColorOrPattern(position, getResources().getIdentifier(
                    "template_pattern" + (collageTemplate + 1), "drawable", getPackageName()));
        }
    }

    /**
     * Coming back to the screen clears backPressed, so ad requests can run again, and resets the
     * share request code once the share chooser returns.
     */
    @Override
    protected void onResume() {
        super.onResume();

        this.backPressed = false;

        if (Editor.shareRequestCode == 3) {
            Editor.shareRequestCode = 0;
        }
    }
}
