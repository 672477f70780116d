/*
 * Runs in three steps. On the main thread it finds the target sticker and shows a spinner, in the
 * background it applies the effect, and back on the main thread it stores the result and closes
 * the dialog.
 */
package com.minebex;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.kaya.love.photo.collage.maker.R;

/**
 * Applies filter list entry N to the selected photo (the StickerView numbered
 * Editor.selectedViewNumber) off the main thread, starting from its unfiltered bitmap so that
 * filters don't stack.
 */
class ImageFilterTask extends AsyncTask<Integer, Void, Bitmap> {
    private final Editor editor;
    private StickerView sticker;
    private int position;

    ImageFilterTask(Editor editor) {
        this.editor = editor;
    }

    @Override
    protected void onPreExecute() {
        // If several views match, the last one wins; if none match, sticker stays null and the
        // background step returns null.
        for (Object view : Editor.getViews()) {
            if (view instanceof StickerView && ((StickerView) view).get_NumberView() == Editor.selectedViewNumber) {
                sticker = (StickerView) view;
            }
        }
        editor.progressDialog = ProgressDialog.show(editor, null, editor.getString(R.string.applyingFilter), true);
    }

    @Override
    protected Bitmap doInBackground(Integer... positions) {
        // Kept in a field so that onPostExecute can record which entry was applied.
        position = positions[0];
        return sticker == null ? null : editor.applyEffect(position, sticker.getBitmapFiltered());
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (result != null) {
            sticker.setBitmapFiltered(result);
            sticker.setNewBitmapWithFilter(result);
            sticker.set_FilterId(position);
        }
        // Both happen even when no bitmap came back, so the dialog closes and Editor.ready is set
        // in every case.
        editor.progressDialog.dismiss();
        Editor.ready = true;
    }
}
