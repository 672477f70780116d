/*
 * Applies pinch scaling to StickerView.scaleFactor and redraws.
 */
package com.minebex;

import android.view.ScaleGestureDetector;

class StickerScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final StickerView view;

    StickerScaleListener(final StickerView view) {
        this.view = view;
    }

    public boolean onScale(final ScaleGestureDetector scaleGestureDetector) {
        this.view.scaleFactor *= scaleGestureDetector.getScaleFactor();
        // Clamps to 0.3..5.0: at 4.0, a pinch factor of 1.5 gives 6.0, stored as 5.0.
        this.view.scaleFactor = Math.max(0.3f, Math.min(this.view.scaleFactor, 5.0f));
        this.view.invalidate();
        return true;
    }
}
