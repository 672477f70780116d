/*
 * Sends synthetic MotionEvents straight to a StickerView and reads back its position, angle and
 * scale, plus Editor's static selection and swap state. One-finger events come from
 * CollageTestSupport.touch, and two-finger events from touch2, which builds pointers with ids 0
 * and 1. Pinch limits and the rotation wrap are checked directly through StickerScaleListener and
 * RotationGestureDetector, with no touch events. The last test combines a filter, a long press and
 * a second touch, to show that a swap moves paths and that filter and angle follow the photo.
 */
package com.minebex;

import static com.minebex.CollageTestSupport.PHOTO_COLORS;
import static com.minebex.CollageTestSupport.cellCenterColor;
import static com.minebex.CollageTestSupport.sticker;
import static com.minebex.CollageTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import com.kaya.love.photo.collage.maker.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Move, pinch, turn and select a photo in its cell; long-press and touch to swap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerGestureTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A two-finger event: pointer 0 at (x0, y0), pointer 1 at (x1, y1). */
    private static void touch2(StickerView view, int action, float x0, float y0, float x1, float y1) {
        // Ids 0 and 1 let the view track each finger by id; for POINTER_DOWN the caller puts the
        // pointer index into the action.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[][] points = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = SystemClock.uptimeMillis();
        // This overload takes pointer count 2 and the two arrays, then meta state 0, button state
        // 0, x and y precision 1, and device id, edge flags, source and flags all 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void tapSelectsWithMarkerAndDragMovesThePhoto() throws Exception {
        CollageTestSupport.startEditor(folder.getRoot(), 5);
        StickerView second = sticker(1);
        // A down at (40, 40) selects the second cell, and its centre then shows the yellow
        // selection marker instead of the photo.
        touch(second, MotionEvent.ACTION_DOWN, 40, 40);
        assertEquals(1, Editor.selectedViewNumber);
        assertEquals(Color.YELLOW, cellCenterColor(second));
        touch(second, MotionEvent.ACTION_MOVE, 60, 55);
        touch(second, MotionEvent.ACTION_UP, 60, 55);
        // Dragging from (40, 40) to (60, 55) moves the photo by 60 - 40 = 20 in x and 55 - 40 = 15
        // in y.
        assertEquals(20, second.get_PosX(), 0.01);
        assertEquals(15, second.get_PosY(), 0.01);
    }

    @Test
    public void touchOutsideTheCellSelectsNothing() throws Exception {
        CollageTestSupport.startEditor(folder.getRoot(), 5);
        // Five pixels past the sticker's width lies outside its cell, so selectedViewNumber
        // becomes -1.
        touch(sticker(0), MotionEvent.ACTION_DOWN, sticker(0).getWidth() + 5, 10);
        assertEquals(-1, Editor.selectedViewNumber);
    }

    @Test
    public void twoFingersTurnThePhoto() throws Exception {
        CollageTestSupport.startEditor(folder.getRoot(), 0);
        StickerView view = sticker(0);
        touch(view, MotionEvent.ACTION_DOWN, 0, 0);
        // ACTION_POINTER_DOWN with index 1 shifted into the action marks the second finger landing
        // at (200, 0).
        touch2(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 200, 0);
        touch2(view, MotionEvent.ACTION_MOVE, 0, 0, 200, 0);
        // The line between the fingers turns from 0 to 45 degrees.
        touch2(view, MotionEvent.ACTION_MOVE, 0, 0, 300, 300);
        // The line from (0, 0) to (300, 300) lies at atan2(300, 300) = 45 degrees, against 0
        // degrees for the line to (200, 0).
        assertEquals(45, view.get_LastAngle(), 0.01);
    }

    @Test
    public void turningGoesOnWhenTheFirstFingerLiftsAndANewOneLands() throws Exception {
        CollageTestSupport.startEditor(folder.getRoot(), 0);
        StickerView view = sticker(0);
        touch(view, MotionEvent.ACTION_DOWN, 0, 0);
        touch2(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 200, 0);
        touch2(view, MotionEvent.ACTION_POINTER_UP, 0, 0, 200, 0);
        // The new finger takes the lifted one's id 0; the finger with id 1 stays at (200, 0).
        touch2(view, MotionEvent.ACTION_POINTER_DOWN, 0, 0, 200, 0);
        touch2(view, MotionEvent.ACTION_MOVE, 0, 0, 200, 0);
        // Pointer 0 moves to (-100, -300); from there to (200, 0) is a step of (300, 300), again
        // 45 degrees from the horizontal start.
        touch2(view, MotionEvent.ACTION_MOVE, -100, -300, 200, 0);
        assertEquals(45, view.get_LastAngle(), 0.01);
    }

    @Test
    public void oneFingerDragAfterACancelledTwoFingerGestureMovesThePhoto() throws Exception {
        CollageTestSupport.startEditor(folder.getRoot(), 0);
        StickerView view = sticker(0);
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch2(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 10, 200, 0);
        // CANCEL ends the two-finger gesture; after a fresh down at (10, 10), the move to (30, 10)
        // must add its full 30 - 10 = 20 to PosX.
        touch2(view, MotionEvent.ACTION_CANCEL, 10, 10, 200, 0);
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 30, 10);
        assertEquals(20, view.get_PosX(), 0.01);
    }

    @Test
    public void pinchZoomsThePhotoBetweenItsLimits() throws Exception {
        CollageTestSupport.startEditor(folder.getRoot(), 0);
        StickerView view = sticker(0);
        // From 2.0, a factor of 1.5 gives 3.0; two more steps would reach 6.75 but stop at 5.0,
        // and 0.01 would give 0.05 but stops at 0.3.
        view.set_ScaleFactor(2.0f);
        StickerScaleListener listener = new StickerScaleListener(view);
        ScaleGestureDetector pinch = new ScaleGestureDetector(view.getContext(), listener);
        shadowOf(pinch).setScaleFactor(1.5f);
        listener.onScale(pinch);
        assertEquals(3.0f, view.get_ScaleFactor(), 0.001);
        listener.onScale(pinch);
        listener.onScale(pinch);
        assertEquals(5.0f, view.get_ScaleFactor(), 0.001);
        shadowOf(pinch).setScaleFactor(0.01f);
        listener.onScale(pinch);
        assertEquals(0.3f, view.get_ScaleFactor(), 0.001);
    }

    @Test
    public void rotationDeltaWrapsAcrossTheHalfTurn() {
        // Null is passed because only angleDelta is exercised. Going from 170 to -170 counts as 20
        // degrees across the half turn, not 340: it is -20 one way and 20 the other.
        RotationGestureDetector detector = new RotationGestureDetector(null);
        assertEquals(-20, detector.angleDelta(170, -170), 0.001);
        assertEquals(20, detector.angleDelta(-170, 170), 0.001);
    }

    @Test
    public void longPressThenTouchSwapsPhotosKeepingFilterAndAngle() throws Exception {
        Editor editor = CollageTestSupport.startEditor(folder.getRoot(), 5);
        Object firstPath = Editor.getImagePaths().get(0);
        // Sticker 1 gets an angle of 30 and, once tapped, filter entry 1, so the swap can be seen
        // to carry both.
        sticker(1).set_LastAngle(30);
        CollageTestSupport.tap(sticker(1), 20, 20);
        CollageTestSupport.pickEntry(editor, R.id.imagefiltersImageView, 1);
        CollageTestSupport.waitForFilter();

        touch(sticker(1), MotionEvent.ACTION_DOWN, 20, 20);
        // Idling past the long-press timeout, while the finger is still down, fires the long
        // press, which turns swapMode on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        assertTrue(Editor.swapMode);
        touch(sticker(1), MotionEvent.ACTION_UP, 20, 20);
        // Lifting, then touching the first cell, completes the swap and turns swapMode off.
        touch(sticker(0), MotionEvent.ACTION_DOWN, 20, 20);

        assertFalse(Editor.swapMode);
        assertEquals(firstPath, Editor.getImagePaths().get(1));
        assertEquals(2, Editor.getViews().size());
        // Four children are two cells, each a sticker and mask pair, so the swap rebuilt the grid
        // without stacking.
        assertEquals(4, Editor.collageLayout.getChildCount());
        assertEquals(1, sticker(0).get_FilterId());
        assertEquals(30, sticker(0).get_LastAngle(), 0.01);
        // The second photo, grey from filter entry 1.
        assertEquals(Color.rgb(122, 122, 122), cellCenterColor(sticker(0)));
        // The first photo now sits unfiltered in cell 1.
        assertEquals(PHOTO_COLORS[0], cellCenterColor(sticker(1)));
    }
}
