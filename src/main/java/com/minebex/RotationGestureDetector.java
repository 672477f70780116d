/*
 * Measures how far a two-finger pair turns between consecutive move events and reports each step
 * to a listener. Down events set the two tracked pointer ids, and pointer-up events drop or
 * promote them. Each ACTION_MOVE with both ids set turns the old and new finger-to-finger vectors
 * into degrees, stores their wrapped difference in angle and then calls onRotation. angle is a
 * per-step delta, not a running total; a caller that wants the total must add the steps.
 */
package com.minebex;

import android.view.MotionEvent;

public class RotationGestureDetector {

    private OnRotationGestureListener listener;
    /**
     * Degrees turned in the latest step, within -180..180, and 0 on the first move of a gesture.
     */
    private float angle;

    /**
     * -1 marks an untracked slot; ACTION_MOVE needs both slots set.
     */
    private int pointerId1;
    private int pointerId2;

    private float lastX1;
    private float lastY1;
    private float lastX2;
    private float lastY2;

    /**
     * True until the first two-finger move after a down event seeds the last positions.
     */
    private boolean justStarted;

    public RotationGestureDetector(OnRotationGestureListener listener) {
        this.listener = listener;
        pointerId1 = -1;
        pointerId2 = -1;
    }

    /**
     * Each atan2 gives the direction from finger 1 to finger 2 (finger-2 coordinates come first in
     * each pair); angleDelta then returns previous minus current, wrapped.
     */
    private float computeAngle(float prevX2, float prevY2, float prevX1, float prevY1, float currentX2, float currentY2,
            float currentX1, float currentY1) {
        float pAngle = (float) Math.atan2(prevY2 - prevY1, prevX2 - prevX1);
        float cAngle = (float) Math.atan2(currentY2 - currentY1, currentX2 - currentX1);
        return angleDelta((float) Math.toDegrees(pAngle), (float) Math.toDegrees(cAngle));
    }

    public float getAngle() {
        return angle;
    }

    float normalizeAngle(float angle) {
        // % keeps the sign of its left operand, so results lie strictly between -360 and 360: -370
        // gives -10.
        return angle % 360;
    }

    float angleDelta(float firstAngle, float secondAngle) {
        secondAngle = normalizeAngle(secondAngle);
        float delta = normalizeAngle(firstAngle) - secondAngle;
        // atan2 degrees span -180..180, so the raw difference spans -360..360 and one wrap
        // suffices: previous 170 and current -170 give 340, reported as -20.
        if (delta < -180) {
            delta += 360;
        } else if (delta > 180) {
            delta -= 360;
        }
        return delta;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX1 = event.getX();
                lastY1 = event.getY();
                pointerId1 = event.getPointerId(0);
                // A new gesture starts with one finger, even after a cancelled two-finger one.
                pointerId2 = -1;
                angle = 0;
                justStarted = true;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // getX()/getY() without an index read pointer index 0; because justStarted is set,
                // the next move overwrites these before any delta uses them.
                lastX2 = event.getX();
                lastY2 = event.getY();
                pointerId2 = event.getPointerId(event.getActionIndex());
                angle = 0;
                justStarted = true;
                break;
            case MotionEvent.ACTION_UP:
                // Only pointer 1 is cleared; no delta is computed again until an ACTION_DOWN sets
                // it anew.
                pointerId1 = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When the first finger lifts, the second one takes its place.
                if (event.getPointerId(event.getActionIndex()) == pointerId1) {
                    pointerId1 = pointerId2;
                }
                pointerId2 = -1;
                break;

            case MotionEvent.ACTION_MOVE:
                // Moves with fewer than two tracked fingers are skipped and the listener is not
                // called.
                if (pointerId1 != -1 && pointerId2 != -1) {
                    float x1, y1, x2, y2;
                    x1 = event.getX(event.findPointerIndex(pointerId1));
                    y1 = event.getY(event.findPointerIndex(pointerId1));
                    x2 = event.getX(event.findPointerIndex(pointerId2));
                    y2 = event.getY(event.findPointerIndex(pointerId2));

                    // The first move after a pointer goes down reports 0 and only seeds
                    // lastX1..lastY2 from both tracked pointers.
                    if (justStarted) {
                        angle = 0;
                        justStarted = false;
                    } else {
                        angle = computeAngle(lastX2, lastY2, lastX1, lastY1, x2, y2, x1, y1);
                    }

                    // angle is already set, so getAngle() inside onRotation returns this step's
                    // delta.
                    if (listener != null) {
                        listener.onRotation(this);
                    }

                    // Saving after the callback makes the next step measure from this event.
                    lastX1 = x1;
                    lastY1 = y1;
                    lastX2 = x2;
                    lastY2 = y2;
                }
                break;
        }

        // Returns true for every event, including ones it ignores.
        return true;
    }
}
