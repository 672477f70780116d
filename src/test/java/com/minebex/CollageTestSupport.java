package com.minebex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.helper.HorizontalListView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Starts Editor the way the app does: Main, a template tap, photos back from the picker. */
class CollageTestSupport {
    static final int[] PHOTO_COLORS = {0xFFC04030, 0xFF40A050, 0xFF3050C0, 0xFFD0C040, 0xFF40C0C0,
            0xFFA040A0, 0xFF505050, 0xFFB0B0B0, 0xFF703010};

    /** Editor keeps its collage in static fields; each test starts from an empty one. */
    static void resetStatics() {
        Editor.getViews().clear();
        Editor.selectedViewNumber = 0;
        Editor.swapMode = false;
        Editor.ready = false;
        Editor.backgroundAsImage = false;
        Main.clickCount = 0;
    }

    /** count solid-coloured photos written as PNG files, as uri strings. */
    static ArrayList<String> photos(File folder, int count) throws IOException {
        ArrayList<String> uris = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(PHOTO_COLORS[i]);
            File file = new File(folder, "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            uris.add(Uri.fromFile(file).toString());
        }
        return uris;
    }

    /** Taps the template in Main and answers the picker with the photos; returns what Main started. */
    static Intent pickInMain(Main main, int template, ArrayList<String> photos) {
        GridView grid = main.findViewById(com.kaya.love.photo.collage.maker.R.id.templateGrid);
        grid.performItemClick(null, template, template);
        Intent pick = shadowOf(main).getNextStartedActivity();
        ClipData clip = ClipData.newRawUri("photos", Uri.parse(photos.get(0)));
        for (int i = 1; i < photos.size(); i++) {
            clip.addItem(new ClipData.Item(Uri.parse(photos.get(i))));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, result);
        return shadowOf(main).getNextStartedActivity();
    }

    static Editor startEditor(File folder, int template) throws IOException {
        resetStatics();
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        Intent intent = pickInMain(main, template, photos(folder, Main.PHOTO_COUNTS[template]));
        Editor editor = Robolectric.buildActivity(Editor.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    static StickerView sticker(int index) {
        return (StickerView) Editor.getViews().get(index);
    }

    /** Runs what the main looper has, so what changed is laid out: the next frame may be due later. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    /** What the view shows, drawn into a bitmap. */
    static Bitmap draw(View view) {
        settle();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The colour at (x, y) of the sticker's cell, as the saved collage shows it. */
    static int cellColor(StickerView sticker, int x, int y) {
        return draw(Editor.mainPictureLayout).getPixel(Editor.collageLayout.getLeft() + sticker.getLeft() + x,
                Editor.collageLayout.getTop() + sticker.getTop() + y);
    }

    static int cellCenterColor(StickerView sticker) {
        settle();
        return cellColor(sticker, sticker.getWidth() / 2, sticker.getHeight() / 2);
    }

    /** Taps the toolbar button, then list entry position in the submenu it opens. */
    static void pickEntry(Editor editor, int buttonId, int position) {
        editor.findViewById(buttonId).performClick();
        HorizontalListView list = editor.findViewById(com.kaya.love.photo.collage.maker.R.id.FilterListView);
        ((ViewGroup) list.getChildAt(0)).getChildAt(position).performClick();
    }

    /** Runs the main looper until the filter task has handed its result back. */
    static void waitForFilter() throws InterruptedException {
        for (int i = 0; i < 500 && !Editor.ready; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
