/*
 * Draws one collage photo inside a fixed-size cell and lets touches drag, pinch-scale, rotate,
 * select and swap it. onTouchEvent feeds each event to a ScaleGestureDetector
 * (StickerScaleListener changes scaleFactor), a RotationGestureDetector (StickerRotationDetector
 * changes lastAngle) and a GestureDetectorCompat whose long press starts swap mode. Its own switch
 * then drags posX/posY and handles selection. onDraw applies posX, posY, scaleFactor and lastAngle
 * to the drawable and adds a yellow cross while markerOn is set. State is shared with Editor
 * statics and CollageApplication.imagePaths, which swapViews reorders.
 */
package com.minebex;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Toast;

public class StickerView extends View implements GestureDetector.OnGestureListener {
    /**
     * Reassigned by every public-constructor call, so it holds the most recently built view's
     * context.
     */
    public static Activity activity;
    private OnRotationGestureListener rotationListener;
    private Paint paintA;
    private Paint paintD;
    private Paint paintB;
    private Paint paintC;
    private float extentX;
    private float extentY;
    Paint crossPaint;
    /**
     * Image offset in view pixels, applied by onDraw before scaling; dragging adds to it.
     */
    private float posX;
    private float posY;
    private long downTime;
    /**
     * Previous position of the active pointer, the base for each drag step.
     */
    private float lastX;
    private float lastY;
    private Context context;
    private GestureDetectorCompat gestureDetector;
    /**
     * filteredBitmap and newBitmap both start as the constructor's bitmap; only newBitmap has a
     * setter.
     */
    Bitmap filteredBitmap;
    Bitmap newBitmap;
    private Drawable drawable;
    private float bitmapWidth;
    private float bitmapHeight;
    /**
     * Bitmap size times scaleFactor, truncated to int and recomputed on ACTION_UP.
     */
    private int scaledWidth;
    private int scaledHeight;
    /**
     * Used as this view's index into Editor.getViews() and imagePaths by swapViews and the Editor
     * calls.
     */
    public int numberView;
    private Editor editor;
    private int width;
    private int height;
    /**
     * Built once in the public constructor from the corner values of that moment; later drags and
     * scaling do not rebuild it.
     */
    private com.b.c touchRegion;
    /**
     * Shared with StickerScaleListener, which clamps it to 0.3..5.0 while pinching; the
     * constructor and set_ScaleFactor do not clamp.
     */
    float scaleFactor;
    /**
     * When false, onTouchEvent returns false for every event without feeding any detector.
     */
    private boolean enabled;
    private int touchTimeout = 2000;
    /**
     * -1 means no drag pointer; set on ACTION_DOWN, handed over on ACTION_POINTER_UP, cleared on
     * ACTION_UP and ACTION_CANCEL.
     */
    private int activePointerId = -1;
    /**
     * Read by onDraw; set on an ACTION_DOWN inside touchRegion and by set_MarkerOn.
     */
    private boolean markerOn;
    /**
     * Degrees passed to canvas.rotate, accumulated by StickerRotationDetector with no wrapping.
     */
    float lastAngle;
    private int filterId;
    private boolean selected;
    private boolean flipped;
    private boolean filterEnabled;
    private com.b.b cornerTopLeft;
    private com.b.b cornerTopRight;
    private com.b.b cornerBottomRight;
    private com.b.b cornerBottomLeft;
    /**
     * Holds the same four objects as the corner fields, in the order they are passed to the
     * touchRegion chain.
     */
    private final com.b.b[] corners;
    private ScaleGestureDetector scaleDetector;
    private RotationGestureDetector rotationDetector;

    public StickerView(Context context, Bitmap bitmap, int numberView, Editor editor, int height, int width) {
        // Chaining first runs the three-argument constructor, which sets scaleFactor to 1 and
        // creates the corner objects, the corners array and both detectors used below.
        this(context, null, 0);
        this.context = context;
        // The cast throws ClassCastException unless context is an Activity.
        StickerView.activity = (Activity) context;
        this.gestureDetector = new GestureDetectorCompat(context, this);
        this.filteredBitmap = bitmap;
        this.newBitmap = bitmap;
        this.drawable = new BitmapDrawable(this.filteredBitmap);
        // These bounds are temporary: initPaints below calls setupMarker, which resets them to the
        // intrinsic size.
        this.drawable.setBounds(0, 0, width, height);
        this.bitmapWidth = this.drawable.getIntrinsicWidth();
        this.bitmapHeight = this.drawable.getIntrinsicHeight();
        // scaleFactor is still 1.0 here, so these equal the intrinsic size until ACTION_UP
        // recomputes them.
        this.scaledWidth = (int) (this.bitmapWidth * this.scaleFactor);
        this.scaledHeight = (int) (this.bitmapHeight * this.scaleFactor);
        this.numberView = numberView;
        this.editor = editor;
        this.width = width;
        this.height = height;
        // posX, posY, extentX and extentY are all still 0 here, so for width 300 and height 400
        // the a/b pairs become 0/0, 300/0, 300/400 and 0/400.
        this.cornerTopLeft.a = this.posX;
        this.cornerTopLeft.b = this.posY;
        this.cornerTopRight.a = width;
        this.cornerTopRight.b = this.extentY + this.posY;
        this.cornerBottomRight.a = width;
        this.cornerBottomRight.b = height;
        this.cornerBottomLeft.a = this.extentX + this.posX;
        this.cornerBottomLeft.b = height;
        this.corners[0] = this.cornerTopLeft;
        this.corners[1] = this.cornerTopRight;
        this.corners[2] = this.cornerBottomRight;
        this.corners[3] = this.cornerBottomLeft;
        // The chain takes the corners in the same order as the corners array.
        this.touchRegion = com.b.c.a().a(this.cornerTopLeft).a(this.cornerTopRight).a(this.cornerBottomRight).a(this.cornerBottomLeft).a();
        this.initPaints(context);
        // Float.valueOf throws NumberFormatException if photo_scale is not a number; each branch
        // below assigns scaleFactor again.
        this.scaleFactor = Float.valueOf(context.getString(com.kaya.love.photo.collage.maker.R.string.photo_scale));
        // Scale the bitmap so that it covers the view
        if (width > height) {
            // width is an int but bitmapWidth is a float, so division is floating point: a 400x300
            // cell with a 200x100 bitmap gives 2.0, and a 300x300 cell with a 100x200 bitmap takes
            // the square-cell width branch, giving 3.0.
            this.scaleFactor = width / this.bitmapWidth;
        } else if (width < height) {
            this.scaleFactor = height / this.bitmapHeight;
        } else if (this.bitmapHeight > this.bitmapWidth) {
            this.scaleFactor = width / this.bitmapWidth;
        } else {
            this.scaleFactor = height / this.bitmapHeight;
        }
        Log.v("customImage", "ScaleFactor " + this.scaleFactor);
        this.enabled = true;
    }

    /**
     * Sets the defaults each instance starts with; the public constructor fills in bitmap, size,
     * corners, region and paints.
     */
    public StickerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.enabled = true;
        this.markerOn = false;
        this.scaleFactor = 1.0f;
        this.lastAngle = 0.0f;
        this.filterId = 0;
        this.selected = false;
        this.flipped = false;
        this.filterEnabled = false;
        this.cornerTopLeft = new com.b.b(0.0f, 0.0f);
        this.cornerTopRight = new com.b.b(0.0f, 0.0f);
        this.cornerBottomRight = new com.b.b(0.0f, 0.0f);
        this.cornerBottomLeft = new com.b.b(0.0f, 0.0f);
        this.corners = new com.b.b[4];
        this.scaleDetector = new ScaleGestureDetector(context, new StickerScaleListener(this));
        // The outer detector reports to a StickerRotationDetector that changes this view's
        // lastAngle; rotationListener is still null when passed in.
        this.rotationDetector = new RotationGestureDetector(new StickerRotationDetector(this, rotationListener));
    }

    /**
     * Stroke width 0 is a hairline, but the transparent marker paints draw nothing visible.
     */
    private void resetPaints() {
        this.paintA.setColor(Color.TRANSPARENT);
        this.paintA.setStrokeWidth(0.0f);
        this.paintB.setColor(Color.TRANSPARENT);
        this.paintB.setStrokeWidth(0.0f);
        this.paintC.setColor(Color.TRANSPARENT);
        this.paintC.setStrokeWidth(0.0f);
        this.paintD.setColor(Color.TRANSPARENT);
        this.paintD.setStrokeWidth(0.0f);
        this.crossPaint.setStrokeWidth(0.0f);
        this.crossPaint.setColor(Color.TRANSPARENT);
        this.invalidate();
    }

    /**
     * crossPaint ignores the arguments: it is always yellow at width 5. The drawable bounds return
     * to intrinsic size, so the image is drawn at its own pixel size before canvas scaling.
     */
    private void setupMarker(final int color, final float strokeWidth) {
        this.paintA.setColor(color);
        this.paintA.setStrokeWidth(strokeWidth);
        this.paintB.setColor(color);
        this.paintB.setStrokeWidth(strokeWidth);
        this.paintC.setColor(color);
        this.paintC.setStrokeWidth(strokeWidth);
        this.paintD.setColor(color);
        this.crossPaint.setColor(Color.YELLOW);
        this.paintD.setStrokeWidth(strokeWidth);
        this.crossPaint.setStrokeWidth(5.0f);
        this.drawable.setBounds(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
    }

    /**
     * Replaces the constructor's scale detector with an equivalent one, creates the five paints
     * and applies the red, width-2 marker style. drawable must already be set, because setupMarker
     * resets its bounds.
     */
    private void initPaints(final Context context) {
        this.scaleDetector = new ScaleGestureDetector(context, new StickerScaleListener(this));
        this.paintA = new Paint();
        this.paintB = new Paint();
        this.paintC = new Paint();
        this.paintD = new Paint();
        this.crossPaint = new Paint();
        this.setupMarker(Color.RED, 2.0f);
    }

    /**
     * Exchanges entries first and second in both imagePaths and Editor.getViews(), records the
     * pair in Editor.swappedFirst/swappedSecond, then rebuilds through Editor and leaves swap
     * mode. Both indices must be valid for both lists.
     */
    public void swapViews(final int first, final int second) {
        // s keeps the first path so the two set calls can exchange the entries.
        final String s = (String) ((CollageApplication) this.context.getApplicationContext()).imagePaths.get(first);
        ((CollageApplication) this.context.getApplicationContext()).imagePaths.set(first, ((CollageApplication) this.context.getApplicationContext()).imagePaths.get(second));
        ((CollageApplication) this.context.getApplicationContext()).imagePaths.set(second, s);
        final StickerView stickerView = (StickerView) Editor.getViews().get(first);
        Editor.getViews().set(first, Editor.getViews().get(second));
        Editor.getViews().set(second, stickerView);
        Editor.swappedFirst = first;
        Editor.swappedSecond = second;
        // Saved while getViews() still holds the swapped order; the next line empties that list
        // before runAction.
        Editor.saveViewsToApp();
        Editor.getViews().clear();
        Editor.runAction(Editor.collageTemplate);
        Editor.enableAll();
        Editor.swapMode = false;
    }

    public Bitmap getBitmapFiltered() {
        return this.filteredBitmap;
    }

    public boolean getFlipped() {
        return this.flipped;
    }

    public Bitmap getNewBitmapWithFilter() {
        return this.newBitmap;
    }

    public int get_FilterId() {
        return this.filterId;
    }

    public float get_LastAngle() {
        return this.lastAngle;
    }

    public int get_NumberView() {
        return this.numberView;
    }

    public float get_PosX() {
        return this.posX;
    }

    public float get_PosY() {
        return this.posY;
    }

    public float get_ScaleFactor() {
        return this.scaleFactor;
    }

    /**
     * onTouchEvent discards gestureDetector's result, so this return value does not reach the
     * framework.
     */
    public boolean onDown(final MotionEvent motionEvent) {
        return false;
    }

    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // save/restore confine translate, scale and rotate to the image, so the cross below is
        // drawn in plain view coordinates.
        canvas.save();
        canvas.translate(this.posX, this.posY);
        // Scaling happens after the translate: scaleFactor 2 with posX 10 puts image x 50 at view
        // x 110, before rotation.
        canvas.scale(this.scaleFactor, this.scaleFactor);
        // The pivot is the intrinsic center in unscaled image units, with integer division: a
        // 201x100 drawable pivots at 100,50.
        canvas.rotate(this.lastAngle, this.drawable.getIntrinsicWidth() / 2, this.drawable.getIntrinsicHeight() / 2);
        this.drawable.draw(canvas);
        canvas.restore();
        if (this.markerOn) {
            // Each marked draw also resets drawable bounds to the intrinsic size through
            // setupMarker.
            this.setupMarker(Color.YELLOW, 3.0f);
            // The cross spans 40 px around the cell's center: for a 300x400 cell its lines run
            // from 130,180 to 170,220 and from 170,180 to 130,220.
            canvas.drawLine(this.width / 2 - 20, this.height / 2 - 20, this.width / 2 + 20, this.height / 2 + 20, this.crossPaint);
            canvas.drawLine(this.width / 2 + 20, this.height / 2 - 20, this.width / 2 - 20, this.height / 2 + 20, this.crossPaint);
            return;
        }
        this.resetPaints();
    }

    public boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float velocityX, final float velocityY) {
        return false;
    }

    /**
     * Reached through gestureDetector on a held press; it makes this view the swap source, so the
     * next ACTION_DOWN inside another view's region swaps the two. vibrate requires the VIBRATE
     * permission and throws SecurityException without it.
     */
    public void onLongPress(final MotionEvent motionEvent) {
        Toast.makeText(this.context, this.context.getString(com.kaya.love.photo.collage.maker.R.string.swapInfo1), Toast.LENGTH_LONG).show();
        Vibrator vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100L);
        Editor.swapMode = true;
        ((CollageApplication) this.context.getApplicationContext()).swapSourceIndex = this.numberView;
    }

    /**
     * Always reports the constructor's width and height, ignoring both measure specs.
     */
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        this.setMeasuredDimension(this.width, this.height);
    }

    public boolean onScroll(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float distanceX, final float distanceY) {
        return false;
    }

    public void onShowPress(final MotionEvent motionEvent) {
    }

    public boolean onSingleTapUp(final MotionEvent motionEvent) {
        return false;
    }

    /**
     * Only an ACTION_DOWN inside touchRegion returns true; by Android's touch rules, a view that
     * returns false for ACTION_DOWN receives no further events of that gesture, so a miss lets the
     * touch reach views below. All three detectors see each event before the switch, whatever it
     * returns.
     */
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        if (this.enabled) {
            // These two Editor calls run on every event, not only on ACTION_DOWN.
            Editor.disableOthers(this.numberView);
            Editor.clearMarkersExcept(this.numberView);
            this.scaleDetector.onTouchEvent(motionEvent);
            this.rotationDetector.onTouchEvent(motionEvent);
            this.gestureDetector.onTouchEvent(motionEvent);
            // Masking drops the pointer-index bits, giving the same value as getActionMasked().
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                default: {
                    return false;
                }
                case MotionEvent.ACTION_DOWN: {
                    this.downTime = System.currentTimeMillis();
                    this.lastX = motionEvent.getX();
                    this.lastY = motionEvent.getY();
                    // The first finger becomes the drag pointer.
                    this.activePointerId = motionEvent.getPointerId(0);
                    Log.v("onTouchEvent", "mActivePointerId je " + this.activePointerId);
                    // Coordinates are truncated to int for the region check.
                    final com.b.b touchPoint = new com.b.b((int) this.lastX, (int) this.lastY);
                    Log.i("Action Down", "PointX:  " + this.lastX + " PointY " + this.lastY);
                    if (this.touchRegion.a(touchPoint)) {
                        Log.i("TAG", "My view is here: " + this.numberView);
                        Log.i("TAG", "my filter is here: " + this.filterId);
                        this.selected = true;
                        // Selection is pushed to Editor and the editor instance before markerOn
                        // makes onDraw paint the cross.
                        Editor.selectedViewNumber = this.numberView;
                        this.editor.setSelectedPosition(this.numberView);
                        Editor.deselectFrom(this.numberView);
                        this.markerOn = true;
                        this.invalidate();
                        // A swap needs swap mode and a target other than the source; touching the
                        // source again only selects it.
                        if (Editor.swapMode && this.numberView != ((CollageApplication) this.context.getApplicationContext()).swapSourceIndex) {
                            Log.v("onTouchEvent", "swapMode je ukljucen");
                            Log.i("onTouchEvent", "my filter is:  " + this.filterId);
                            // This view goes in as first and the long-pressed view as second.
                            this.swapViews(this.numberView, ((CollageApplication) this.context.getApplicationContext()).swapSourceIndex);
                            Editor.enableAll();
                            return true;
                        }
                        return true;
                    } else {
                        // A miss stores -1 in Editor.selectedViewNumber and returns false, ending
                        // this view's part in the gesture.
                        Editor.selectedViewNumber = -1;
                        this.selected = false;
                        Log.i("ACTION DOWN", "Nista nije selektovano, klik u prazno");
                        this.invalidate();
                        return false;
                    }
                }
                case MotionEvent.ACTION_POINTER_DOWN: {
                    Log.i("ACTION POINTER DOWN", " Ukupno ih je " + motionEvent.getPointerCount());
                    return false;
                }
                case MotionEvent.ACTION_MOVE: {
                    // Maps the tracked id to this event's index, which can differ from the id
                    // after fingers lift.
                    final int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                    Log.i("ACTION MOVE", "Active pointer id: " + pointerIndex + " Ukupno ih je " + motionEvent.getPointerCount());
                    final float x2 = motionEvent.getX(pointerIndex);
                    final float y2 = motionEvent.getY(pointerIndex);
                    Log.i("ACTION MOVE", "Point2x: " + x2 + "Point2y: " + y2);
                    // While a pinch is in progress the image is not dragged, but lastX/lastY still
                    // update below, so dragging resumes from the current finger position without a
                    // jump.
                    if (!this.scaleDetector.isInProgress()) {
                        // lastX 100 and x2 130 move the image 30 px right.
                        this.posX += x2 - this.lastX;
                        this.posY += y2 - this.lastY;
                        this.invalidate();
                    }
                    this.lastX = x2;
                    this.lastY = y2;
                    return false;
                }
                case MotionEvent.ACTION_CANCEL: {
                    this.activePointerId = -1;
                    Log.i("ACTION CACNCEL", "cancel");
                    Editor.enableAll();
                    return false;
                }
                // The lifting pointer's index comes from the action bits, the same value
                // getActionIndex() returns.
                case MotionEvent.ACTION_POINTER_UP: {
                    // The active pointer went up: continue tracking with another pointer
                    final int pointerIndex = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    // If a non-active pointer lifts, nothing changes.
                    if (motionEvent.getPointerId(pointerIndex) != this.activePointerId) {
                        return false;
                    }
                    int newPointerIndex;
                    // Index 1 takes over when index 0 lifts, otherwise index 0: with three fingers
                    // and index 2 lifting, index 0 takes over.
                    if (pointerIndex == 0) {
                        newPointerIndex = 1;
                    } else {
                        newPointerIndex = 0;
                    }
                    // Reseeding from the new pointer keeps the next move from jumping by the
                    // distance between fingers.
                    this.lastX = motionEvent.getX(newPointerIndex);
                    this.lastY = motionEvent.getY(newPointerIndex);
                    this.activePointerId = motionEvent.getPointerId(newPointerIndex);
                    return false;
                }
                case MotionEvent.ACTION_UP: {
                    this.setFocusable(false);
                    // Brings the scaled size up to date with the final scale: a 200-wide bitmap at
                    // scaleFactor 1.5 gives 300.
                    this.scaledWidth = (int) (this.bitmapWidth * this.scaleFactor);
                    this.scaledHeight = (int) (this.bitmapHeight * this.scaleFactor);
                    this.selected = false;
                    Editor.enableAll();
                    this.activePointerId = -1;
                    Log.i("ACTION UP", "ACTION UP");
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Replaces only the drawable that onDraw paints, sized to its intrinsic bounds, and redraws;
     * the filteredBitmap field that getBitmapFiltered returns keeps its value.
     */
    public void setBitmapFiltered(final Bitmap bitmap) {
        this.drawable = new BitmapDrawable(bitmap);
        this.drawable.setBounds(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
        this.invalidate();
    }

    public void setFlipped(final boolean flipped) {
        this.flipped = flipped;
    }

    public void setNewBitmapWithFilter(final Bitmap newBitmap) {
        this.newBitmap = newBitmap;
    }

    public void set_Enabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void set_FilterId(final int filterId) {
        this.filterId = filterId;
    }

    /**
     * set_LastAngle, set_MarkerOn, set_PosX, set_PosY and set_ScaleFactor store the value without
     * invalidate(), so the caller must request a redraw to see the change.
     */
    public void set_LastAngle(final float lastAngle) {
        this.lastAngle = lastAngle;
    }

    public void set_MarkerOn(final boolean markerOn) {
        this.markerOn = markerOn;
    }

    public void set_NumberView(final int numberView) {
        this.numberView = numberView;
    }

    public void set_PosX(final float posX) {
        this.posX = posX;
    }

    public void set_PosY(final float posY) {
        this.posY = posY;
    }

    /**
     * scaledWidth/scaledHeight do not follow this value until the next ACTION_UP.
     */
    public void set_ScaleFactor(final float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void set_Selected(final boolean selected) {
        this.selected = selected;
    }

    public void set_filter(final boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }

}
