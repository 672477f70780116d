/*
 * The single callback takes the RotationGestureDetector and returns a boolean.
 */
package com.minebex;

public interface OnRotationGestureListener {
    boolean onRotation(RotationGestureDetector rotationGestureDetector);
}
