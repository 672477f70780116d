package com.minebex;

import android.app.Application;

import java.util.ArrayList;

/** Holds the collage's state that Editor, CollageLayouts and StickerView share. */
public class CollageApplication extends Application {
    /** The chosen photos, as uri strings; Editor stores its own list here. */
    public ArrayList<String> imagePaths = new ArrayList<String>();
    public int collageTemplate;
    /** The cell that a long-press chose as the source of a swap. */
    public int swapSourceIndex;
    /** The collage's StickerViews, saved before a swap rebuilds the collage from them. */
    public ArrayList<StickerView> stickers = new ArrayList<StickerView>();
}
