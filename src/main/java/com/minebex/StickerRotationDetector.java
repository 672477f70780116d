/*
 * Applies each step reported by a RotationGestureDetector to StickerView.lastAngle; StickerView
 * passes an instance as its detector's listener.
 */
package com.minebex;

class StickerRotationDetector extends RotationGestureDetector implements OnRotationGestureListener {
    final StickerView view;

    public StickerRotationDetector(final StickerView view, final OnRotationGestureListener listener) {
        super(listener);
        this.view = view;
    }

    @Override
    public boolean onRotation(final RotationGestureDetector rotationGestureDetector) {
        // getAngle() is previous minus current, so subtracting adds the turn; lastAngle is not
        // wrapped and no redraw is requested here.
        this.view.lastAngle -= rotationGestureDetector.getAngle();
        return false;
    }
}
