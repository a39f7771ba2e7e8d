/*
 * An ImageView that paints a movable, resizable crop viewport over its image and reports that
 * viewport together with the displayed image's size. XML attributes set colours, stroke widths,
 * handle and viewport shapes and an optional fixed aspect ratio. The viewport is laid out lazily
 * in onDraw once a drawable exists, and a size change discards it so the next draw centres it
 * again. Touch input drags the viewport, resizes it from a corner handle, or scales it with two
 * fingers. Each change is clamped to imageBounds and followed by updateHandles, so drawing and hit
 * testing stay in step. Images set by URI are downsampled toward the display width and rotated by
 * their stored orientation, and the URI is kept in saved state so the image is decoded again after
 * a restore.
 */
package net.zenvovio.android.izdroidfolkal;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 *<p>In order to use additional attributes, you must use the app namespace in the xml tag of the view. For example:
 * {@code xmlns:app="http://schemas.android.com/apk/res-auto"}.</p>
 *
 */
public class FolkalCropperView extends ImageView {

    /**
     * Handle squares are HANDLE_SIZE on a side and sit just outside the viewport corners;
     * HANDLE_PADDING widens each touch target on every side, so with the defaults a handle reacts
     * to a 35 dp square.
     */
    private final float HANDLE_SIZE = DPtoPX(15.f);
    private final float HANDLE_PADDING = DPtoPX(10.f);

    /**
     * Default stroke widths, used when the matching XML attributes are absent.
     */
    private final float STROKE_WIDTH_BOUNDS=DPtoPX(1);
    private final float STROKE_WIDTH_CIRCLE=DPtoPX(5);
    /**
     * Colours are ARGB; the overlay default has alpha 0xAA, so the image stays visible under the
     * darkened area.
     */
    private final static int COLOR_BOUNDS = 0x88FFFFFF;
    private final static int COLOR_CIRCLE = 0xFFFFFFFF;
    private final static int COLOR_OVERLAY = 0xAA000000;
    /**
     * handleShape draws squares only for SQUARE_HANDLE and circles for any other value, while
     * viewPortShape draws a circle only for CIRCLE_VIEWPORT and a rectangle otherwise.
     */
    private static final int SQUARE_HANDLE = 0;
    private static final int CIRCLE_HANDLE = 1;
    private static final int RECT_VIEWPORT = 0;
    private static final int CIRCLE_VIEWPORT = 1;
    /**
     * Default aspect ratio when the attribute is missing; 1 gives a square viewport.
     */
    private static final int ASPECT_RATIO = 1;

    /**
     * A possible default viewport aspect ratio you can pass in is 1.25 for a landscape orientation view
     * or 0.80 for a portrait orientation view.
     */
    private float aspectRatio;
    
    /**
     * Configured once by init from the attribute fields and reused for every draw.
     */
    Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint boundsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int circleColor;
    private float circleStrokeWidth;
    private int borderColor;
    private boolean borderDashPath;
    private float borderWidth;
    private int overlayColor;
    private float handleWidth;
    private int viewPortShape;
    private boolean fixedAspectRatio;
    private int handleColor;
    private int handleShape;

    /**
     * Target width of the first viewport in pixels; resetPoints lowers it to the shorter side of
     * the displayed image and never raises it, so later resets can only keep or shrink it.
     */
    private float initial_size = DPtoPX(250.f);
    private RectF viewport;
    /**
     * imageBounds is the drawable's bounds mapped through the image matrix into view coordinates;
     * every move and scale rejects a viewport that would leave it.
     */
    private RectF imageBounds;
    /**
     * Squared finger separations from the previous two-finger event: xdistance and ydistance per
     * axis for free scaling, squareDistance overall for fixed-ratio scaling; zero means no
     * baseline yet.
     */
    private float xdistance, ydistance, squareDistance=0.0f;
    /**
     * Displayed image size in pixels, refreshed by updateScaledDimensions only when
     * getCropDimensions is called.
     */
    private int imageScaledHeight;
    private int imageScaledWidth;
    private Uri imageUri;
    /**
     * Cleared and rebuilt on each draw, so it never carries shapes from an earlier frame.
     */
    private Path overlay_path = new Path();
    /**
     * When false, onDraw paints the overlay as a path instead of clipping the canvas.
     */
    private boolean useClipping = true;

    private final static int MODE_MOVE = 0;
    private final static int MODE_SCALE = 1;
    private final static int MODE_PINCH_SCALE = 2;

    /**
     * Besides the three MODE_ constants, -1 marks a gesture in which one of two fingers has
     * lifted; single-finger moves are then ignored until ACTION_UP resets the mode to MODE_MOVE.
     */
    private int currentMode = MODE_MOVE;
    /**
     * Last single-finger touch point, the origin for move and scale deltas; it is static, so one
     * value is shared by every instance of the view.
     */
    private static PointF previous;
    /**
     * Drawn handle rectangles, replaced by updateHandles each time the viewport changes.
     */
    private RectF handleTopLeft = new RectF(),
            handleTopRight = new RectF(),
            handleBottomLeft = new RectF(),
            handleBottomRight = new RectF();

    /**
     * Touch targets for isTouchingHandles: copies of the drawn handles grown by HANDLE_PADDING and
     * changed in place.
     */
    private RectF handleTopLeftBounds = new RectF(),
            handleTopRightBounds = new RectF(),
            handleBottomLeftBounds = new RectF(),
            handleBottomRightBounds = new RectF();
    /**
     * True once any image setter has run, including one given a null bitmap from a failed URI
     * decode.
     */
    private boolean imageSet;

    /**
     * Reads the styled attributes, configures the paints and decides whether path clipping is used
     * before any drawing happens.
     */
    public FolkalCropperView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.imageSet = false;
        initCropView(context, attrs);
    }

    /**
     * Reads each attribute with its default and recycles the TypedArray even if a read throws,
     * then applies the values to the paints through init. previous is created here so touch
     * handling never finds it null.
     */
    private void initCropView(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FolkalCropper, 0, 0);
        try {
            circleColor = typedArray.getColor(R.styleable.FolkalCropper_fk_circleColor, COLOR_CIRCLE);
            circleStrokeWidth = typedArray.getDimension(R.styleable.FolkalCropper_fk_circleStrokeWidth, STROKE_WIDTH_CIRCLE);
            borderColor = typedArray.getColor(R.styleable.FolkalCropper_fk_borderColor, COLOR_BOUNDS);
            borderDashPath = typedArray.getBoolean(R.styleable.FolkalCropper_fk_borderDashPath, true);
            borderWidth = typedArray.getDimension(R.styleable.FolkalCropper_fk_borderWidth, STROKE_WIDTH_BOUNDS);
            overlayColor = typedArray.getColor(R.styleable.FolkalCropper_fk_overlayColor, COLOR_OVERLAY);
            handleColor = typedArray.getColor(R.styleable.FolkalCropper_fk_handleColor, COLOR_BOUNDS);
            handleShape = typedArray.getInteger(R.styleable.FolkalCropper_fk_handleShape, SQUARE_HANDLE);
            handleWidth = typedArray.getDimension(R.styleable.FolkalCropper_fk_handleWidth, HANDLE_SIZE);
            viewPortShape = typedArray.getInteger(R.styleable.FolkalCropper_fk_viewportShape, RECT_VIEWPORT);
            fixedAspectRatio = typedArray.getBoolean(R.styleable.FolkalCropper_fk_fixedAspectRatio, true);
            aspectRatio = typedArray.getFloat(R.styleable.FolkalCropper_fk_aspectRatio, (float)ASPECT_RATIO);
        } finally {
            typedArray.recycle();
        }
        init();

        previous = new PointF();

        // Workaround for a hardware clipping bug on some Galaxy S4 builds: path clipping
        // is disabled on these devices and the overlay is drawn directly instead.
        final String galaxyS4_442_bug_models[] = {
                "I9505XXUFNA1",
                "I337ucufnb1",
                "M919UVUFNB4"};
        // Matching is by case-insensitive substring, so any build whose fingerprint contains one
        // of the listed strings turns clipping off.
        final String fingerprint = Build.FINGERPRINT;
        for (String model : galaxyS4_442_bug_models) {
            if (FolkalCropperView.containsIgnoreCase(fingerprint, model)) {
                Log.v("CropView", "Using workaround for GS4 hardware clipping bug");
                useClipping = false;
                break;
            }
        }
        // Path clipping is also turned off below API level 18, so those releases use the
        // direct-draw branch of onDraw.
        if(Build.VERSION.SDK_INT < 18) {
            useClipping = false;
        }

    }

    /**
     * The border gets a 6 dp on, 6 dp off dash pattern only when borderDashPath is set; the
     * overlay and handle paints keep the default fill style.
     */
    private void init() {
        circlePaint.setColor(this.circleColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(this.circleStrokeWidth);

        boundsPaint.setColor(this.borderColor);
        boundsPaint.setStyle(Paint.Style.STROKE);
        if(this.borderDashPath) {
            boundsPaint.setPathEffect(new DashPathEffect(new float[]{DPtoPX(6.f), DPtoPX(6.f)}, 1));
        }
        boundsPaint.setStrokeWidth(this.borderWidth);

        overlayPaint.setColor(overlayColor);

        handlePaint.setColor(this.handleColor);
    }

    /**
     * Draws nothing extra in the layout editor or when there is no drawable. Otherwise it lays out
     * the viewport on first use, darkens everything outside it, outlines it, and draws the four
     * handles last so they sit on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || getDrawable() == null) {
            return;
        }

        if (viewport == null) {
            // Handles how the crop bounds are centred in the view.
            resetPoints();
        }

        overlay_path.reset();
        if (useClipping) {

            // INVERSE_WINDING makes the clip cover everything outside the viewport shape, so
            // drawPaint darkens only the area around the crop region; save and restore keep that
            // clip away from later drawing.
            overlay_path.setFillType(Path.FillType.INVERSE_WINDING);
            if (this.viewPortShape == CIRCLE_VIEWPORT) {
                overlay_path.addOval(viewport, Path.Direction.CW);
            } else {
                overlay_path.addRect(viewport, Path.Direction.CW);
            }
            canvas.save();
            canvas.clipPath(overlay_path);
            canvas.drawPaint(overlayPaint);
            canvas.restore();
        } else {
            // Without clipping, draw the overlay directly as a path.
            overlay_path.addRect(0f, 0f, getWidth(), getHeight(), Path.Direction.CW);
            if (this.viewPortShape == CIRCLE_VIEWPORT) {
                overlay_path.addOval(viewport, Path.Direction.CW);
            } else {
                overlay_path.addRect(viewport, Path.Direction.CW);
            }
            canvas.drawPath(overlay_path, overlayPaint);
        }

        // The dashed bounds rectangle is drawn for both viewport shapes; a circular viewport gets
        // its circle drawn over it.
        canvas.drawRect(viewport, boundsPaint);

        if(this.viewPortShape == CIRCLE_VIEWPORT){
            canvas.drawOval(viewport, circlePaint);
        }

        // Draw handles
        if(this.handleShape == SQUARE_HANDLE) {
            canvas.drawRect(handleTopLeft, handlePaint);
            canvas.drawRect(handleTopRight, handlePaint);
            canvas.drawRect(handleBottomLeft, handlePaint);
            canvas.drawRect(handleBottomRight, handlePaint);
        } else {
            drawHandleCircle(canvas, handleTopLeft);
            drawHandleCircle(canvas, handleTopRight);
            drawHandleCircle(canvas, handleBottomLeft);
            drawHandleCircle(canvas, handleBottomRight);
        }
    }

    /**
     * Round handles are centred in the same square used for square handles, with a diameter of
     * handleWidth.
     */
    private void drawHandleCircle(Canvas canvas, RectF rect) {
        canvas.drawCircle(rect.centerX(), rect.centerY(), this.handleWidth / 2.f, this.handlePaint);
    }

    /**
     * Always consumes the event. Two or more pointers resize the viewport from the separation of
     * the first two pointers. One pointer either drags the viewport or, if the press began on a
     * handle, resizes it about its centre.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        final int eventaction = event.getActionMasked();

        if (event.getPointerCount() > 1){ // the user is using 2 fingers, therefore wants to scale
            currentMode = MODE_PINCH_SCALE;
            final float x1 = event.getX(0);
            final float x2 = event.getX(1);
            final float y1 = event.getY(0);
            final float y2 = event.getY(1);

            if (this.fixedAspectRatio) {
                switch (eventaction) {
                    case MotionEvent.ACTION_DOWN:
                        // finger down
                        squareDistance = ((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // second finger down
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // fingers moved

                        if (squareDistance > 0.0f && viewport != null) { // SQUARE DISTANCE GREATER THAN 0
                            // The ratio of squared separations is the square of the spread ratio:
                            // fingers moving from 100 px to 110 px apart give 12100 / 10000 =
                            // 1.21. The baseline is refreshed after every move, so each event
                            // scales by the change since the previous one, and a zero baseline
                            // only records a starting value.
                            final float scale = ((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)) / squareDistance;
                            scaleRectangle(scale);
                        }
                        squareDistance = ((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
                        break;
                    case MotionEvent.ACTION_POINTER_UP: // one of the two fingers lifted
                        // Clearing the baseline and setting mode -1 means the finger still on
                        // screen neither continues the pinch nor starts dragging the viewport.
                        squareDistance = 0.0f;
                        currentMode = -1;
                        break;
                    case MotionEvent.ACTION_UP: // first finger lifted
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        break;
                    default:
                        break;
                }
            }else{
                switch(eventaction) {
                    case MotionEvent.ACTION_DOWN:
                        // finger down
                        ydistance = (y1 - y2) * (y1-y2);
                        xdistance = (x1-x2) * (x1-x2);
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // second finger down
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // fingers moved
                        if (viewport != null && ydistance >= xdistance && ydistance > 0.0f) { // Y DISTANCE GREATER THAN X DISTANCE
                            // The axis with the larger squared separation at the previous event is
                            // scaled, and ties go to Y; with fingers 300 px apart vertically and
                            // 100 px horizontally, only the height changes.
                            float scale = ((y1 - y2) * (y1-y2))/ydistance;
                            scaleRectangleY(scale);
                            ydistance = ((y1 - y2) * (y1-y2)); // calculate new ydistance
                            xdistance = ((x1 - x2) * (x1-x2)); // calculate new xdistance
                        } else { // X DISTANCE GREATER THAN Y DISTANCE OR BOTH EQUAL TO 0
                            // Both baselines are refreshed on every move, so the chosen axis can
                            // switch mid-gesture as the fingers turn.
                            if (xdistance > 0.0f && viewport != null) {
                                float scale = ((x1 - x2) * (x1-x2))/xdistance;
                                scaleRectangleX(scale);
                            }
                            ydistance = ((y1 - y2) * (y1-y2)); // calculate new ydistance
                            xdistance = ((x1 - x2) * (x1-x2)); // calculate new xdistance
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_UP: // one of the two fingers lifted
                        ydistance = 0.0f;
                        xdistance = 0.0f;
                        currentMode = -1;
                        break;
                    case MotionEvent.ACTION_UP: // first finger lifted
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        break;
                    default:
                        break;
                }
            }
            this.invalidate();
        } else { // Only one finger is used by the user so the app should treat as moves
            float x = event.getX();
            float y = event.getY();
            switch (eventaction) {
                case MotionEvent.ACTION_DOWN:
                    // A press inside a handle's padded target selects corner resizing; anywhere
                    // else keeps MODE_MOVE, so a drag from any point, not only inside the
                    // viewport, moves it.
                    if (isTouchingHandles(x, y)) {
                        currentMode = MODE_SCALE;

                    }
                    previous.set(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A mode of -1 left by a lifted pinch finger, or a viewport not laid out yet,
                    // makes the move a no-op.
                    if (currentMode == -1 || viewport == null)
                        break;
                    if (currentMode == MODE_MOVE) {
                        move(x, y);
                    } else {
                        scale(x, y);
                    }
                    // previous advances on each move, so move and scale work on per-event deltas.
                    previous.set(x, y);
                    this.invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    // After a pinch the stored point is kept; otherwise a fresh origin point
                    // replaces it. Either way, the next gesture starts in MODE_MOVE.
                    if (currentMode != MODE_PINCH_SCALE)
                        previous = new PointF();
                    currentMode = MODE_MOVE;
                    break;
                case MotionEvent.ACTION_OUTSIDE:
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * Resets the position of the cropping rectangle to the centre of the view.
     */
    public void resetPoints() {
        viewport = new RectF();
        imageBounds = new RectF();

        // The drawable's bounds are mapped through the image matrix to find where the image is
        // drawn in view coordinates; this needs a drawable, which onDraw checks before calling.
        getImageMatrix().mapRect(imageBounds, new RectF(getDrawable().getBounds()));
        final int maxSize = (int)Math.min(imageBounds.height(), imageBounds.width());
        initial_size = Math.min(initial_size, maxSize);

        // Handles how the crop bounds are centred in the view.
        final float xSize = Math.min(initial_size, imageBounds.height() * this.aspectRatio);
        // Width is the smaller of initial_size and the width the ratio allows within the image's
        // height, and height follows from the ratio. With a 500 px initial size, a 1080×720
        // displayed image and ratio 1.25, width is min(500, 900) = 500 and height 400; in a
        // 1080×1600 view that puts left at 290 and top at 600.
        final float ySize = (xSize / this.aspectRatio);
        viewport.left = (getWidth() - xSize) / 2;
        viewport.top = (getHeight() - ySize) / 2;
        viewport.right = viewport.left + xSize;
        viewport.bottom = viewport.top + ySize;
        updateHandles();
    }

    /**
     * Tests the padded hit areas, not the drawn handles.
     */
    private boolean isTouchingHandles(float x, float y) {
        return handleTopLeftBounds.contains(x, y) ||
                handleTopRightBounds.contains(x, y) ||
                handleBottomLeftBounds.contains(x, y) ||
                handleBottomRightBounds.contains(x, y);
    }

    /**
     * Displayed size is the intrinsic size times the matrix scale factors, rounded: a drawable
     * 2000 px wide shown at scale 0.54 reports 1080. Translation entries are ignored.
     */
    private void updateScaledDimensions() {
        final float[] f = new float[9];
        getImageMatrix().getValues(f);
        imageScaledWidth = Math.round(getDrawable().getIntrinsicWidth() * f[Matrix.MSCALE_X]);
        imageScaledHeight = Math.round(getDrawable().getIntrinsicHeight() * f[Matrix.MSCALE_Y]);
    }
    
    /**
     * Each edge moves a quarter of the proportional change, so a 200 px height at scale 1.21 gains
     * 10.5 px per edge and becomes 221 px. The step is refused if an edge would leave imageBounds,
     * or if it would shrink a viewport already at or below 50 dp; the size check uses the height
     * before the step.
     */
    private void scaleRectangleY(float scale) {
        final float height = viewport.height();
        final float ydiff = (height * scale - height) / 4.f;

        if (viewport.top - ydiff >= imageBounds.top &&
                viewport.bottom + ydiff <= imageBounds.bottom &&
                (height > DPtoPX(50) || scale > 1.f)) {
            viewport.top -= ydiff;
            viewport.bottom += ydiff;
        }
        updateHandles();
    }
    
    /**
     * Same as scaleRectangleY but along the width, with the same 50 dp lower limit.
     */
    private void scaleRectangleX(float scale) {
        final float width = viewport.width();
        final float xdiff = (width * scale - width) / 4.f;

        if (viewport.left - xdiff >= imageBounds.left &&
                viewport.right + xdiff <= imageBounds.right &&
                (width > DPtoPX(50) || scale > 1.f)) {
            viewport.left -= xdiff;
            viewport.right += xdiff;
        }
        updateHandles();
    }

    /**
     * Scales both sides about the centre, each edge moving half the growth: a viewport 200 px wide
     * at scale 1.21 moves each side edge 21 px, reaching 242 px. With a fixed ratio the vertical
     * step is derived from the horizontal one, so at ratio 1.25 the top and bottom move 16.8 px
     * and the ratio holds.
     */
    private void scaleRectangle(float scale) {
        final float width = viewport.width();
        final float height = viewport.height();

        float xdiff = (width * scale - width)/2;
        float ydiff = (height * scale - height)/2;

        if (this.fixedAspectRatio)
            ydiff = xdiff / this.aspectRatio;

        // Only scale when the result stays inside the image and above the minimum size
        if(viewport.left - xdiff >= this.imageBounds.left &&
                viewport.right + xdiff <= this.imageBounds.right &&
                viewport.top - ydiff >= this.imageBounds.top &&
                viewport.bottom + ydiff <= this.imageBounds.bottom &&
                (viewport.width() > DPtoPX(50) || scale > 1.f)) {
            viewport.left -= xdiff;
            viewport.right += xdiff;

            viewport.top -= ydiff;
            viewport.bottom += ydiff;
        }
        updateHandles();
    }

    /**
     * Applies the finger's movement since previous to each axis separately. If the shifted
     * viewport would cross imageBounds horizontally, only the vertical part is applied, so the
     * viewport slides along an edge instead of stopping. Before resetPoints has run, imageBounds
     * is null and the call only logs a warning.
     */
    private void move(float x, float y) {
        if (imageBounds == null) {
            Log.w("CropView", "Image bounds were null when calling move()");
        } else {
            final float xdiff = x - previous.x;
            final float ydiff = y - previous.y;

            final RectF temp = new RectF(viewport);
            temp.offset(xdiff, ydiff);

            if(temp.left >= imageBounds.left && temp.right <= imageBounds.right) {
                viewport.left += xdiff;
                viewport.right += xdiff;
            }
            if(temp.top >= imageBounds.top && temp.bottom <= imageBounds.bottom) {
                viewport.top += ydiff;
                viewport.bottom += ydiff;
            }

            updateHandles();
        }
    }

    /**
     * The factor compares the finger's distance from the viewport centre now with its distance at
     * the previous event: moving from 100 px to 110 px away gives 1.1. The resized copy is kept
     * only if it stays inside imageBounds and at least 50 dp wide, so a zero, infinite or
     * undefined ratio leaves the viewport unchanged.
     */
    private void scale(float x, float y) {
        final double hypOld = Math.hypot(previous.x - viewport.centerX(), previous.y - viewport.centerY());
        final double hypNew = Math.hypot(x - viewport.centerX(), y - viewport.centerY());
        final float scale = (float) (hypNew / hypOld);

        final RectF temp = new RectF(viewport);
        // Without a fixed aspect ratio the same inset is applied on both axes, so width and height
        // change by the same number of pixels: a 200×160 viewport at scale 1.1 gets inset -10 and
        // becomes 220×180. With one, the height's inset keeps the ratio, as in scaleRectangle.
        final float inset = (viewport.width() - (viewport.width() * scale)) / 2;
        temp.inset(inset, this.fixedAspectRatio ? inset / this.aspectRatio : inset);

        if(temp.left >= imageBounds.left && temp.right <= imageBounds.right &&
                temp.top >= imageBounds.top && temp.bottom <= imageBounds.bottom && 
                temp.width() >= DPtoPX(50))
            viewport.set(temp);

        updateHandles();
    }

    /**
     * Rebuilds the four handle squares so each touches one viewport corner from outside, then
     * copies them into the hit areas and enlarges those by HANDLE_PADDING on every side. Each
     * method here that changes the viewport calls this before the next draw or touch test.
     */
    private void updateHandles() {
        handleTopLeft = new RectF(viewport.left - this.handleWidth, viewport.top - this.handleWidth ,
                viewport.left, viewport.top);
        handleTopRight = new RectF(viewport.right, viewport.top - this.handleWidth,
                viewport.right + this.handleWidth, viewport.top);
        handleBottomLeft = new RectF(viewport.left - this.handleWidth, viewport.bottom,
                viewport.left, viewport.bottom + this.handleWidth);
        handleBottomRight = new RectF(viewport.right, viewport.bottom,
                viewport.right + this.handleWidth, viewport.bottom + this.handleWidth);

        handleTopLeftBounds.set(handleTopLeft);
        handleTopRightBounds.set(handleTopRight);
        handleBottomLeftBounds.set(handleBottomLeft);
        handleBottomRightBounds.set(handleBottomRight);

        handleTopLeftBounds.inset(-HANDLE_PADDING, -HANDLE_PADDING);
        handleTopRightBounds.inset(-HANDLE_PADDING, -HANDLE_PADDING);
        handleBottomLeftBounds.inset(-HANDLE_PADDING, -HANDLE_PADDING);
        handleBottomRightBounds.inset(-HANDLE_PADDING, -HANDLE_PADDING);
    }

    /**
     * The crop area the user chose is discarded rather than rescaled to the new size.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewport = null; // causes the viewport to be re-calculated inside onDraw()

        // must call the setup method whenever the size changes to re-centre the viewport
        this.invalidate();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     *
     * @return An object containing all the dimensions of the cropping viewport and the image drawn.
     */
    public CropDimensions getCropDimensions() {
        // Refreshes the scaled size first so it matches the current image matrix. The drawable
        // must be a BitmapDrawable or the cast throws. The viewport is passed by reference, so
        // later changes show up in the returned object, and it is null if the view has not drawn
        // since its last size change.
        updateScaledDimensions();
        return new CropDimensions((BitmapDrawable)getDrawable(), getWidth(), getHeight(), imageScaledWidth,
                imageScaledHeight, viewport);
    }

    /**
     *
     * @param uri Sets the drawn image to the one specified by the uri given.
     */
    @Override
    public void setImageURI(Uri uri) {
        // The URI is kept so saved state can carry it and a restore can decode the image again; a
        // failed decode still sets a null bitmap.
        this.imageUri = uri;
        setImageBitmap(decodeUri(uri));
    }

    /**
     *
     * @param drawable Sets the drawable for the image view
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        this.imageSet=true;
        super.setImageDrawable(drawable);
    }

    /**
     *
     * @param resId Sets the drawable for the image view using a resource id.
     */
    @Override
    public void setImageResource(int resId) {
        this.imageSet=true;
        super.setImageResource(resId);
    }

    /**
     *
     * @param bm Sets the drawable for the image view using a bitmap
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        this.imageSet=true;
        super.setImageBitmap(bm);
    }

    /**
     *
     * @return true if an image is set and false otherwise.
     */
    public boolean isImageSet() {
        return this.imageSet;
    }

    /*
    * Decodes the image at the given uri, downsampled towards the display width
    * and rotated according to its stored orientation. Returns null on I/O errors.
    */
    private Bitmap decodeUri(Uri uri) {
        Bitmap bitmap = null;

        try
        {
            ContentResolver cr = this.getContext().getContentResolver();
            int rotate = 0;

            // Content URIs take their rotation in degrees from the MediaStore orientation column,
            // read only when the query returns exactly one row; any failure here is logged and the
            // image is decoded unrotated.
            if ("content".equals(uri.getScheme())) {
                try {
                    Cursor cur = cr.query(uri,
                            new String[] {MediaStore.Images.ImageColumns.ORIENTATION},
                            null,
                            null,
                            null);
                    if (cur != null) {
                        if (cur.getCount() == 1) {
                            cur.moveToFirst();
                            rotate = cur.getInt(0);
                        }
                        cur.close();
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    Log.w("CropView", "Content provider missing image orientation");
                } catch (SecurityException e) {
                    e.printStackTrace();
                    Log.w("CropView", "Permission denial when getting image orientation.");
                } catch(Exception e) {
                    e.printStackTrace();
                    Log.w("CropView", "Unknown error getting image orientation.");
                }

            } else {
                // Other URIs are read as file paths through EXIF; only the three plain rotations
                // are mapped, so mirrored or unknown orientations stay at 0. An IOException here,
                // as in decoding, ends with a null result.
                ExifInterface exif = new ExifInterface(uri.getPath());
                int orientation =
                        exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;
                }
            }


            // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            openAndDecode(cr, uri, o);
            Point outSize = new Point();
            final WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getSize(outSize);
            final int REQUIRED_SIZE = outSize.x;

            // Both sides are halved while each half would still be at least the display width,
            // doubling the sample size each time: a 4000×3000 image on a 1080 px wide display
            // stops at 2000×1500 with inSampleSize 2, since the next halving would give 1000×750.
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;
            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE
                        || height_tmp / 2 < REQUIRED_SIZE) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;


            // Rotation is applied after downsampling, to the smaller bitmap, with filtering on.
            if (rotate == 0) {
                bitmap = openAndDecode(cr, uri, o2);
            } else {
                final Bitmap bmp = openAndDecode(cr, uri, o2);
                final Matrix matrix = new Matrix();
                matrix.postRotate(rotate);
                bitmap = bmp == null ? null : Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Opens a fresh stream for each decode and closes it even when decoding throws; decodeUri
     * decodes twice, so one stream could not serve both passes.
     */
    private static Bitmap openAndDecode(ContentResolver cr, Uri uri, BitmapFactory.Options o) throws IOException {
        final InputStream in = cr.openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, o);
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * Converts density-independent pixels with the current display metrics; the field initialisers
     * above call it, so those pixel sizes are fixed at construction.
     */
    private float DPtoPX(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, this.getResources().getDisplayMetrics());
    }

    /**
     *
     * @param str      The string to be matched
     * @param searchStr The string to search for
     * @return true if the string contains the search string
     */
    public static boolean containsIgnoreCase(String str, String searchStr)     {
        // Tries the search string at each offset where it fits; if it is longer than str, max is
        // negative and the result is false.
        if(str == null || searchStr == null) return false;

        final int length = searchStr.length();
        final int max = str.length() - length;
        for (int i = 0; i <= max; i++) {
            if (str.regionMatches(true, i, searchStr, 0, length))
                return true;
        }
        return false;
    }

    /**
     * Wraps the superclass state in a Bundle with the touch mode, scaled size, clipping flag and
     * image URI. The viewport is not saved, so it is laid out afresh after a restore.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle b = new Bundle();
        b.putParcelable("instanceState", super.onSaveInstanceState());
        b.putInt("currentMode", currentMode);
        b.putInt("imageScaledHeight", imageScaledHeight);
        b.putInt("imageScaledWidth", imageScaledWidth);
        b.putBoolean("useClipping", useClipping);
        if(imageUri!=null) {
            b.putParcelable("imageUri", imageUri);
        }
        return b;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Decodes the stored URI again before restoring the plain fields, then hands the nested
        // superclass state to super; a state that is not a Bundle goes to super unchanged.
        if(state instanceof Bundle)  {
            Bundle b = (Bundle) state;
            final Uri uri = b.getParcelable("imageUri");
            if(uri != null) {
                this.imageSet=true;
                this.setImageURI(uri);
            }
            currentMode = b.getInt("currentMode");
            imageScaledHeight = b.getInt("imageScaledHeight");
            imageScaledWidth = b.getInt("imageScaledWidth");
            useClipping = b.getBoolean("useClipping");
            state = b.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Holder for what a crop needs: the bitmap drawable, the view's width and height, the
     * displayed image size and the viewport rectangle in view coordinates. The fields are final,
     * but the RectF can still be changed by the cropper view.
     */
    public static final class CropDimensions {
        private final BitmapDrawable drawable;
        private final int width;
        private final int height;
        private final int imageScaledWidth;
        private final int imageScaledHeight;
        private final RectF cropViewPort;

        public CropDimensions(BitmapDrawable drawable, int width, int height, int imageScaledWidth,
                         int imageScaledHeight, RectF cropViewPort) {
            this.drawable = drawable;
            this.width = width;
            this.height = height;
            this.imageScaledWidth = imageScaledWidth;
            this.imageScaledHeight = imageScaledHeight;
            this.cropViewPort = cropViewPort;
        }

        public BitmapDrawable getDrawable() {
            return drawable;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getImageScaledWidth() {
            return imageScaledWidth;
        }

        public int getImageScaledHeight() {
            return imageScaledHeight;
        }

        public RectF getCropViewPort() {
            return cropViewPort;
        }
    }
}
