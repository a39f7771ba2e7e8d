package com.jalnovik.androidstudioeditor.controller.Project;

import android.content.res.Resources;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.data.Project;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.notification.codes.LayerTransformEventType;
import com.jalnovik.androidstudioeditor.data.notification.event.LayerTransformEvent;

/**
 * This is the touch handler for a Project.
 * During touches, it will select or deselect Layers using a ProjectSelectedLayer.
 * It will also dispatch input events to the selected layer, converting the screen position to logical
 * positions.
 */
public class ProjectTouchHandler implements View.OnTouchListener {

    public static final String TAG = "ProjectTouchHandler";

    /**
     * Minimum single-finger drag, in logical units, before a tap becomes a move.
     */
    public static final int MOVE_THRESHOLD_PIXELS = 5;

    /**
     * When moving, and you touch with two fingers, it is ambiguous whether you are rotating or scaling.
     * There is a minimum amount of rotation that triggers the rotation gesture, in radians.
     */
    public static final float ROTATION_THRESHOLD = 0.17453294F;

    /**
     * When moving, and you touch with two fingers rotation happens in discrete increments, in radians.
     */
    public static final float ROTATION_INCREMENTS = 0.043633234F;

    /**
     * When moving, and you touch with two fingers, it is ambiguous whether you are rotating or scaling.
     * There is a minimum amount of scale that triggers the scale gesture, in scale percentages.
     */
    public static final float SCALE_THRESHOLD = 0.3f;

    /**
     * Maximum frame translation.
     * This is the maximum allowed change per move update.
     */
    protected final float maxFrameTranslation;

    /**
     * Maximum frame rotation for implied rotation.
     * This is the maximum allowed change per move update.
     */
    protected final float maxFrameRotationRadians;

    /**
     * Maximum scale change factor for implied scaling.
     * This is a percentage distance change per move update.
     * example:  0.5f means a maximum of 50% change.
     */
    protected final float maxFrameScaleChange;

    /**
     * Reused for every layer event that is sent.
     */
    protected final LayerTransformEvent transformationEvent = new LayerTransformEvent();

    /**
     * In the MotionEvent data, this is the last input mapped to screen input data along axis 1.
     * This is sometimes used for x.
     * It may be reused for something else on other guesture types.
     */
    protected float lastInput1 = 0.0f;

    /**
     *  In the MotionEvent data, this is the last input mapped to screen input data along axis 2.
     *  This is sometimes used for y.
     *  It may be reused for something else on other guesture types.
     */
    protected float lastInput2 = 0.0f;

    /**
     *  This is the starting input corresponding to lastInput1.
     */
    protected float startInput1 = 0.0f;

    /**
     * This is the starting input corresponding to lastInput2.
     */
    protected float startInput2 = 0.0f;

    /**
     * The pointerAId is either -1 or corresponds to the first touch event index in the original touch
     * event that we were watching.
     * The pointerAIndex is either -1 or corresponds to the first touch event.
     */
    protected int pointerAId = -1, pointerAIndex = -1;

    /**
     * pointerBId is either -1 or corresponds to the second touch event index in the original touch
     * event that we were watching.
     * pointerBIndex is either -1 or corresponds to the second touch event.
     */
    protected int pointerBId = -1, pointerBIndex = -1;


    /**
     * A detection state used during multi-touch, taps, and drags.
     */
    protected enum DetectionState {

        /**
         * Used when we aren't watching for taps, drags, rotations, or scaling.
         */
        NONE,

        /**
         * Generally, you tap with one finger to select a layer.
         */
        TAP,

        /**
         * After you tap to selet a layer, it counts as selected until you tap in the air,
         * drag the layer, or do a multi-touch transformation.
         */
        SELECTED,

        /**
         * When a user drags with one finger, the layer should move.
         * This is not ambiguous.
         */
        MOVE,

        /**
         * This is ambiguous with SCALE
         */
        ROTATE,

        /**
         * This is ambiguous with ROTATE
         */
        SCALE,

        /**
         * A user can scale and rotate at the same time.
         */
        ROTATE_SCALE
    }

    /**
     * Detection states for gestures.
     */
    protected DetectionState detectionState = DetectionState.NONE;

    /**
     * The Project whose selectedLayer may be modified by this ProjectTouchHandler.
     */
    protected final ProjectSelectedLayer projectSelectedLayer;

    /**
     * A temporary layer bounds. This is used at various times for storing a layer's bounds.
     */
    private RectF tmpLayerBounds = new RectF();

    /**
     * This factory method creates and returns a new ProjectTouchHandler for the given projectSelectedLayer,
     * using the given integer resources for initialization.
     *
     * @param projectSelectedLayer
     * @return
     */
    public static ProjectTouchHandler create(ProjectSelectedLayer projectSelectedLayer, Resources res) {

        float maxFrameTranslation = res.getInteger(R.integer.maxFrameTranslation);
        // The resource holds degrees and the handler uses radians, e.g. 90 becomes about 1.571.
        float maxFrameRotationRadians = (float) Math.toRadians(res.getInteger(R.integer.maxFrameRotationDegrees));
        // Float division, e.g. a numerator of 1 and a denominator of 2 give 0.5. A denominator of
        // zero gives Infinity or NaN, not an exception.
        float maxFrameScaleChange = (float) res.getInteger(R.integer.maxFrameScaleChangeNumerator) /
                (float) res.getInteger(R.integer.maxFrameScaleChangeDenominator);

        return new ProjectTouchHandler(
                projectSelectedLayer,
                maxFrameTranslation,
                maxFrameRotationRadians,
                maxFrameScaleChange);
    }

    /**
     * Creates a new ProjectTouchHandler.
     *
     * @param projectSelectedLayer You cannot construct this touch handler without a project layer selector.
     * @param maxFrameTranslation How much you can translate a layer per input before we truncate it.
     * @param maxFrameRotationRadians How much you can rotate a layer per input before we truncate it.
     * @param maxFrameScaleChange How much you can scale a layer per input before we truncate it.
     */
    public ProjectTouchHandler(
            ProjectSelectedLayer projectSelectedLayer,
            float maxFrameTranslation,
            float maxFrameRotationRadians,
            float maxFrameScaleChange
    ) {
        // Values are stored as given; create() derives them from resources.
        this.projectSelectedLayer = projectSelectedLayer;
        this.maxFrameTranslation = maxFrameTranslation;
        this.maxFrameRotationRadians = maxFrameRotationRadians;
        this.maxFrameScaleChange = maxFrameScaleChange;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // POINTER_UP events still count the lifting pointer, so the last finger's UP arrives with
        // a count of one and goes to single touch.
        switch (event.getPointerCount()) {
            case 0:
                // The Throwable only puts a stack trace in the log.
                Log.d(TAG, "Touch event with no touches?", new Throwable());
                return false;

            case 1:
                return onSingleTouch(v, event);

            default:
                return onMultipleTouch(v, event);
        }
    }

    /**
     * Translate a distance on the screen to a distance on the logical canvas along x axis.
     *
     * @param view
     * @param x
     * @return
     */
    protected float viewXToRelativeLogicalX(View view, float x) {
        // Scales a distance with no offset, e.g. a canvas width of 1000 and a view width of 500
        // turn 10 pixels into 20 logical units. A view width of zero gives Infinity or NaN, not an
        // exception.
        return projectSelectedLayer.getProject().getLogicalCanvasWidth() * x / view.getWidth();
    }

    /**
     * Translate a distance on the screen to a distance on the logical canvas along y axis.
     *
     * @param view
     * @param y
     * @return
     */
    protected float viewYToRelativeLogicalY(View view, float y) {
        return projectSelectedLayer.getProject().getLogicalCanvasHeight() * y / view.getHeight();
    }

    /**
     * Translate a position on the screen to a position on the logical canvas along x axis.
     *
     * @param view
     * @param screenX
     * @return
     */
    protected float viewXToLogicalX(View view, float screenX) {
        // View x and y are positive numbers. (0,0) is the top left.
        // Logical x and y are from (0,0) in the middle of the screen.
        return ((screenX / view.getWidth()) - 0.5f) * projectSelectedLayer.getProject().getLogicalCanvasWidth();
    }

    /**
     * Translate a position on the screen to a position on the logical canvas along y axis.
     *
     * @param view
     * @param screenY
     * @return
     */
    protected float viewYToLogicalY(View view, float screenY) {
        // View x and y are positive numbers. (0,0) is the top left.
        // Logical x and y are from (0,0) in the middle of the screen.
        return ((screenY / view.getHeight()) - 0.5f) * projectSelectedLayer.getProject().getLogicalCanvasHeight();
    }

    /**
     * Stores the initial x input to startInput1.
     *
     * @param x
     */
    protected void setStartInputX(float x) {
        startInput1 = x;
    }

    /**
     * Retrieve the initial x input stored in startInput1.
     *
     * @return
     */
    protected float getStartInputX() {
        return startInput1;
    }

    /**
     * Stores the last x input to lastInput1.
     *
     * @param x
     */
    protected void setLastInputX(float x) {
        lastInput1 = x;
    }

    /**
     * Retrieve the last x input stored in lastInput1.
     *
     * @return
     */
    protected float getLastInputX() {
        return lastInput1;
    }

    /**
     * Stores the initial y input to startInput2.
     *
     * @param y
     */
    protected void setStartInputY(float y) {
        startInput2 = y;
    }

    /**
     * Retrieve the initial y input stored in startInput2.
     *
     * @return
     */
    protected float getStartInputY() {
        return startInput2;
    }

    /**
     * Stores the y input to lastInput2.
     *
     * @param y
     */
    protected void setLastInputY(float y) {
        lastInput2 = y;
    }

    /**
     * Retrieve the last y input stored in lastInput2.
     *
     * @return The last y input stored in lastInput2.
     */
    protected float getLastInputY() {
        return lastInput2;
    }

    /**
     * Stores the initial rotation to startInput1.
     *
     * @param rotationRadians
     */
    protected void setStartRotationRadians(float rotationRadians) {
        // Rotation and x share startInput1, so setting one overwrites the other.
        startInput1 = rotationRadians;
    }

    /**
     * Retrieve the initial rotation radians stored in startInput1.
     *
     * @return
     */
    protected float getStartRotationRadians() {
        return startInput1;
    }

    /**
     * Stores the last rotation radians to lastInput1.
     *
     * @param rotationRadians
     */
    protected void setLastRotationRadians(float rotationRadians) {
        lastInput1 = rotationRadians;
    }

    /**
     * Retrieve the last rotation radians stored in lastInput1.
     *
     * @return
     */
    protected float getLastRotationRadians() {
        return lastInput1;
    }


    /**
     * Stores the initial distance to startInput2.
     *
     * @param distance
     */
    protected void setStartDistance(float distance) {
        // Distance and y share startInput2, so setting one overwrites the other.
        startInput2 = distance;
    }

    /**
     * Retrieve the initial distance stored in startInput2.
     *
     * @return
     */
    protected float getStartDistance() {
        return startInput2;
    }


    /**
     * Stores the last distance to lastInput2.
     *
     * @param distance
     */
    protected void setLastDistance(float distance) {
        lastInput2 = distance;
    }

    /**
     * Retrieve the last distance stored in lastInput2.
     *
     * @return
     */
    protected float getLastDistance() {
        return lastInput2;
    }


    /**
     * This is called by onTouch() after a UI MotionEvent is received of the given view.
     * This will handle touches with a single pointer.
     * In order for this to be called, there must be exactly one pointer registered in the event.
     *
     * @param v The view that the touch event was reported with.
     * @param event The motion event that contains the coordinates that were reported for one pointer.
     * @return
     */
    protected boolean onSingleTouch(View v, MotionEvent event) {

        float x = event.getX();
        float y = event.getY();
        pointerAIndex = 0;
        // With one pointer left, pointer b cannot be valid, and pointer a is taken to be index 0.
        if (pointerBIndex >= 0) {
            pointerBIndex = pointerBId = -1;
            pointerAId = event.getPointerId(pointerAIndex);
            Log.w(TAG, "In single touch, but pointer b was still set.");
        }

        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                // Down means a tap using one finger.
                setDetectionState(DetectionState.TAP);
                setStartInputX(x);
                setStartInputY(y);
                // Runs after TAP is set, so it can move the state on to SELECTED when it selects a
                // layer from nothing. That later keeps the release from cycling past the selection
                // it just made.
                checkSelectionOnPress(v, x, y);
                pointerAIndex = event.getActionIndex();
                pointerAId = event.getPointerId(pointerAIndex);

                // Sent after the press has had its chance to change the selection.
                onSimpleLayerEvent(LayerTransformEventType.TRANSFORMATION_START);
                onSimpleLayerEvent(LayerTransformEventType.TOUCH_START);

                break;

            case MotionEvent.ACTION_UP:
                // Indicate that pointers are not watched any more.
                pointerAIndex = pointerBIndex = -1;
                pointerAId = pointerBId = -1;
                // Sent before the release may change or clear the selection, and before the state
                // change below sends MOVE_END, so MOVE_END follows TRANSFORMATION_END.
                onSimpleLayerEvent(LayerTransformEventType.TOUCH_END);
                onSimpleLayerEvent(LayerTransformEventType.TRANSFORMATION_END);

                // Both move and tap end in UP, so both states will see this.
                checkSelectionOnRelease(v, x, y);
                // After lift, set the detection state back to NONE so it cannot be confused with move.
                setDetectionState(DetectionState.NONE);
                break;

            case MotionEvent.ACTION_MOVE:
                // This is not ambiguous like multi-touch move.
                // Until the drag passes the threshold, the state is not yet MOVE.
                if (detectionState == DetectionState.MOVE) {
                    float viewMoveX = x - getLastInputX(),
                        viewMoveY = y - getLastInputY(),
                        logicalMoveX = viewXToRelativeLogicalX(v, viewMoveX),
                        logicalMoveY = viewYToRelativeLogicalY(v, viewMoveY),
                        logicalAbsMoveX = Math.abs(logicalMoveX),
                        logicalAbsMoveY = Math.abs(logicalMoveY);
                    // Each axis is capped on its own and keeps its sign, e.g. with a cap of 20 a
                    // move of -35 becomes -20, while the other axis may still be up to 20.
                    if (logicalAbsMoveX > maxFrameTranslation) {
                        logicalMoveX = (logicalMoveX / logicalAbsMoveX) * maxFrameTranslation;
                    }
                    if (logicalAbsMoveY > maxFrameTranslation) {
                        logicalMoveY = (logicalMoveY / logicalAbsMoveY) * maxFrameTranslation;
                    }
                    onLayerMove(logicalMoveX, logicalMoveY);
                    if (pointerAIndex == -1) {
                        pointerAIndex = 0;
                        pointerAId = event.getPointerId(pointerAIndex);
                        Log.w(TAG, "Pointer A was not set. Corrected by setting to zero.");
                    }
                }
                else {
                    // The threshold is measured from the press point in logical units, so slow
                    // drags still count. Example: with a view 500 wide and a canvas 1000 wide, a 3
                    // pixel drag is 6 logical units, which is over 5. The frame that crosses it
                    // sends no move; the next delta starts from here because the last input is
                    // updated below.
                    float viewTotalDeltaX = x - getStartInputX(),
                        viewTotalDeltaY = y - getStartInputY(),
                        logicalTotalDeltaX = viewXToRelativeLogicalX(v, viewTotalDeltaX),
                        logicalTotalDeltaY = viewYToRelativeLogicalY(v, viewTotalDeltaY),
                        logicaAbsTotalDeltaX = Math.abs(logicalTotalDeltaX),
                        logicaAbsTotalDeltaY = Math.abs(logicalTotalDeltaY);
                    if (logicaAbsTotalDeltaX > MOVE_THRESHOLD_PIXELS ||
                        logicaAbsTotalDeltaY > MOVE_THRESHOLD_PIXELS) {
                        setDetectionState(DetectionState.MOVE);
                    }
                }
                break;
        }

        // Updated on every action, so after DOWN the first move delta starts at the press point.
        setLastInputX(x);
        setLastInputY(y);
        // Returning true on DOWN is what keeps Android delivering the rest of the gesture to this
        // listener.
        return true;
    }

    /**
     * This is called when single touch begins to check whether a layer selection should change.
     *
     * @param v
     * @param x
     * @param y
     */
    protected void checkSelectionOnPress(View v, float x, float y) {
        // With a layer already selected, the press leaves the selection alone; any change waits
        // for release.
        if (projectSelectedLayer.getSelectedLayer() == null) {
            // Nothing is selected yet, so maybe we should just select a layer.
            selectLayerAt(v, x, y, false);
            if (projectSelectedLayer.getSelectedLayer() != null) {
                setDetectionState(DetectionState.SELECTED);
            }
        }
    }

    /**
     * This is called when single touch ends to check whether a layer selection should change.
     *
     * @param v
     * @param x
     * @param y
     */
    protected void checkSelectionOnRelease(View v, float x, float y) {
        // Only NONE and TAP cycle the selection on release. SELECTED means the press itself
        // selected a layer, and MOVE means a drag, so neither changes the selection here.
        switch (detectionState) {

            case NONE:
            case TAP:
                // We only do this for non-moves.
                selectLayerAt(v, x, y, true);
                break;
        }
    }

    /**
     * This method will attempt to select a layer at the touch location, taking into account
     * whether or not a layer is currently selected.
     *
     * If there is no layer currently selected, this will simply select the first layer that
     * works, starting from the highest index, and do nothing if no layer is found.
     *
     * If there is a layer currently selected, this will first try the layers with lower indices
     * than the currently selected layer, working down to index zero.  It will then try the
     * layers from the highest index down to just above the currently selected layer.
     *
     * @param v The view that the touch was reported with.
     * @param x The x coordinate on the view of the touch event.
     * @param y The y coordinate on the view of the touch event.
     * @param mayDeselect You only want to deselect the currently selected layer if a new layer was not found.
     */
    protected void selectLayerAt(View v, float x, float y, boolean mayDeselect) {

        // If a layer is already selected, we should try to scroll through the layers instead of
        // selecting the top-most layer that is at these coordinates.
        float logicalX = viewXToLogicalX(v, x),
            logicalY = viewYToLogicalY(v, y);
        ILayer currentSelection = projectSelectedLayer.getSelectedLayer();
        if (currentSelection == null) {

            // Picks the highest-index layer that is hit. The result is not needed because a miss
            // leaves nothing selected.
            findNewSelection(logicalX, logicalY, null);
        }
        else {
            // Find the bounds of the current selection.
            currentSelection.getAxisAlignedBoundingBox(tmpLayerBounds);
            Project project = projectSelectedLayer.getProject();
            // Example with layers 0 to 4 and layer 2 selected: the order tried is 1, 0, 4, 3, so
            // repeated taps on a stack step through overlapping layers. An index outside 0 to
            // count minus 1 skips both loops.
            int selectionIndex = project.getLayerIndex(currentSelection);

            // Only do the deselect AND select if the currentSelection is valid.
            // The valid indices are zero to numberOfLayers-1 inclusive.
            if (selectionIndex >= 0 && selectionIndex < project.getNumberOfLayers()) {
                // First try the layers with lower indices.
                for (int i = selectionIndex - 1; i >= 0; i--) {
                    if (trySelect(i, logicalX, logicalY)) {
                        return;
                    }
                }
                // Then wrap around from the highest index, skipping the currentSelection.
                for (int i = project.getNumberOfLayers() - 1; i > selectionIndex; i--) {
                    if (trySelect(i, logicalX, logicalY)) {
                        return;
                    }
                }
            }

            // The press passes false, so only a release can deselect.
            if (mayDeselect) {
                if (!tmpLayerBounds.contains(logicalX, logicalY)) {
                    // If we got here, we have not found a top or bottom selection that is
                    // different than the currently selected one.
                    // If we also can see that the current selection is itself not a hit, then
                    // deselect this layer.
                    projectSelectedLayer.deselect();
                }
            }
        }
    }

    /**
     * This will try to find a new layer to select, while optionally ignoring a layer that
     * it is already selected.  If no such layer is found, nothing will be done.
     *
     * @param logicalX
     * @param logicalY
     * @param ignoreSelection
     * @return True if a different layer was selected at these coordinates, false otherwise.
     */
    protected boolean findNewSelection(float logicalX, float logicalY, ILayer ignoreSelection) {
        Project project = projectSelectedLayer.getProject();
        for (int i = project.getNumberOfLayers() - 1; i >= 0; i--) {
            ILayer layer = project.getLayer(i);
            // Layers are tried from the highest index down, so the first hit wins.
            if (layer != ignoreSelection) {
                if (trySelect(layer, i, logicalX, logicalY)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Try to select a layer at the given index.
     * If the layer contains the given coordinates, select that layer.
     * This will not select the base layer if this projectSelectedLayer does not support it.
     *
     * @param layerIndex
     * @param logicalX
     * @param logicalY
     * @return
     */
    protected boolean trySelect(int layerIndex, float logicalX, float logicalY) {
        ILayer layer = projectSelectedLayer.getProject().getLayer(layerIndex);
        return trySelect(layer, layerIndex, logicalX, logicalY);
    }

    /**
     * Try to select the given layer.
     * If the layer contains the given coordinates, select that layer.
     * If this is the base photo, this is only selected if the base photo may be selected.
     * This will not select the base layer if this projectSelectedLayer does not support it.
     *
     * @param layer
     * @param layerIndex
     * @param logicalX
     * @param logicalY
     * @return
     */
    protected boolean trySelect(ILayer layer, int layerIndex, float logicalX, float logicalY) {
        // The base photo is skipped only when isBaseLayerIgnored() is true. The hit test uses the
        // axis-aligned box, so a rotated layer is also hit in the empty corners of its box.
        // RectF.contains includes the left and top edges, excludes the right and bottom, and an
        // empty rect contains nothing.
        if (!projectSelectedLayer.isBaseLayerIgnored() || layer != projectSelectedLayer.getProject().getBasePhoto()) {
            layer.getAxisAlignedBoundingBox(tmpLayerBounds);
            if (tmpLayerBounds.contains(logicalX, logicalY)) {
                projectSelectedLayer.selectLayer(layerIndex);
                return true;
            }
        }
        return false;
    }

    /**
     * This is called by onTouch() after a UI MotionEvent is received of the given view.
     * This will handle touches with more than one pointer.
     * In order for this to be called, there must be at least two pointers registered in the event.
     *
     * @param v The view that the touch event was reported with.
     * @param event The motion event that contains the coordinates that were reported for more than one pointer.
     * @return
     */
    protected boolean onMultipleTouch(View v, MotionEvent event) {

        // The index of the pointer that is acting upon us, 0 index.
        int actionIndex = event.getActionIndex(),
            actionMasked = event.getActionMasked(),
            pointerCount = event.getPointerCount();
        boolean
            applyTransformation = true; // True if we should continue to look for a mode before calculating
                                        // the transformations that it requires.

        switch (actionMasked) {

        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:

            // Filter out UP case because it is handled later in reseting any pointer indices that
            // need to be reset.  The trivial case here is elimination the third pointer down,
            // where none of the valid pointers need modification.
            if (pointerBId == -1) {

                // After single touch, pointer a already holds the first finger, so a new pointer
                // fills b first. Setting applyTransformation to false makes this frame only record
                // the baseline.
                pointerBIndex = actionIndex;
                pointerBId = event.getPointerId(pointerBIndex);
                applyTransformation = false;
                Log.d(TAG, "New pointer down id " + pointerBId + " index " + pointerBIndex + " will be treated as pointer b.");
            }
            else if (pointerAId == -1) {

                pointerAIndex = actionIndex;
                pointerAId = event.getPointerId(pointerAIndex);
                applyTransformation = false;
                Log.d(TAG, "New pointer down id " + pointerAId + " index " + pointerAIndex + " will be treated as pointer a.");
            }
            else {

                // A third pointer is ignored.
                Log.d(TAG, "Pointer index " + event.getActionIndex() + " down, but the two pointers are already assigned. Count: " + pointerCount);
            }
            break;
        }

        // Now there are some conditions, where perhaps we lost track of three fingers, but we
        // can verify we are still using two.
        if (!(pointerAIndex < pointerCount && pointerAIndex >= 0 &&
            pointerAId == event.getPointerId(pointerAIndex) &&
            pointerBIndex < pointerCount && pointerBIndex >= 0 &&
            pointerBId == event.getPointerId(pointerBIndex))) {

            // Reset the indices since pointer ids probably still match.
            pointerAIndex = -1;
            pointerBIndex = -1;
            // Indices shift when a lower-index pointer lifts. For example, with ids 0, 1, 2 at
            // indices 0, 1, 2, lifting id 0 moves id 1 to index 0. The stored ids are kept and
            // only the indices are rebuilt from them.
            for (int i = 0; i != event.getPointerCount(); ++i) {
                int pointerId = event.getPointerId(i);
                if (pointerId == pointerAId) {
                    pointerAIndex = i;
                }
                else if (pointerId == pointerBId) {
                    pointerBIndex = i;
                }
            }


            // Only -1 reaches this, since the scan yields indices below pointerCount.
            // findNextPointer takes the lowest index that is neither a nor b. If the id differs,
            // the transform is skipped this frame so the baseline is rebuilt against the new
            // finger.
            if (pointerAIndex > pointerCount || pointerAIndex < 0) {
                // Look for any pointer that is not pointerBIndex.
                pointerAIndex = findNextPointer(event);
                if (pointerAIndex >= 0) {
                    int actualPointerAId = event.getPointerId(pointerAIndex);
                    if (actualPointerAId != pointerAId) {
                        applyTransformation = false;
                        Log.w(TAG, "Lost track of pointer a id " + pointerAId + ". Reassigned to index " + pointerAIndex + " id " + actualPointerAId);
                        pointerAId = actualPointerAId;
                    }
                } else {
                    // Some bad state is happening here.
                    Log.e(TAG, "There are " + pointerCount + " pointers, but cannot find pointer a.");
                    // Fewer than two distinct pointers could be matched, so no transform can be
                    // computed from this event.
                    return false;
                }
            }
            if (pointerBIndex > pointerCount || pointerBIndex < 0) {
                // Look for any pointer that is not pointerAIndex.
                pointerBIndex = findNextPointer(event);
                if (pointerBIndex >= 0) {
                    int actualPointerBId = event.getPointerId(pointerBIndex);
                    if (actualPointerBId != pointerBId) {
                        applyTransformation = false;
                        Log.w(TAG, "Lost track of pointer b id " + pointerBId + ". Reassigned to index " + pointerBIndex + " id " + actualPointerBId);
                        pointerBId = actualPointerBId;
                    }
                } else {
                    // Some bad state is happening here.
                    Log.e(TAG, "There are " + pointerCount + " pointers, but cannot find pointer b.");
                    return false;
                }
            }
        }

        // The screen interface uses a coordinate space of (0,0) at the top left of the screen
        // and with left and right bottom corner at height and width.
        // The logical canvas uses a coordinate space of (0,0) at the center of the screen
        // and with the corners at +/- half the height and width.
        float aX = event.getX(pointerAIndex),
            aY = event.getY(pointerAIndex),
            bX = event.getX(pointerBIndex),
            bY = event.getY(pointerBIndex),
            viewDeltaX = bX - aX,
            viewDeltaY = bY - aY,
            logicalDeltaX = viewXToRelativeLogicalX(v, viewDeltaX), // Convert to logical coordinates.
            logicalDeltaY = viewYToRelativeLogicalY(v, viewDeltaY), // All math applies only to the canvas.
            distance = (float) Math.sqrt(logicalDeltaX * logicalDeltaX + logicalDeltaY * logicalDeltaY),
            rotationRadians = (float) Math.atan2(logicalDeltaY, logicalDeltaX);

        // Distance and angle are taken in logical units, so they follow the canvas rather than the
        // view's aspect ratio. atan2 returns values from -π to π.
        if (applyTransformation) {
            switch (detectionState) {

                // Once you are already rotating, look for scales unless you have already scaled.
                case ROTATE:

                    checkShouldScale(distance);
                    break;

                // Same as described in ROTATE above, but in reverse.
                case SCALE:

                    checkShouldRotate(rotationRadians);
                    break;

                // No need to check for rotates because you are already rotating and scaling.
                case ROTATE_SCALE:
                    break;

                // Transform defaults to look for both scaling and rotation.
                default:
                    checkShouldScale(distance);
                    checkShouldRotate(rotationRadians);
                    break;
            }

            switch (detectionState) {
                case ROTATE:
                    rotationRadians = rotate(rotationRadians);
                    break;
                case SCALE:
                    scale(distance);
                    break;
                case ROTATE_SCALE:
                    rotationRadians = rotate(rotationRadians);
                    scale(distance);
                    break;
            }
        }
        else {
            // Reached when a pointer was just assigned or reassigned. Switching to SELECTED ends
            // any rotate, scale or move with their END events, and the current angle and distance
            // become the baseline for the rotate and scale thresholds, so a finger landing never
            // registers as a jump.
            setDetectionState(DetectionState.SELECTED);
            setStartRotationRadians(rotationRadians);
            setStartDistance(distance);
        }

        // These overwrite lastInput1 and lastInput2, which single touch reads as x and y. Single
        // touch reads them as a position only in MOVE, and a pointer down that assigns pointer a
        // or b switches to SELECTED first. After rotate(), rotationRadians is the last value plus
        // the applied whole-increment delta, not the raw finger angle, so the unapplied remainder
        // carries into the next frame instead of being lost.
        setLastRotationRadians(rotationRadians);
        setLastDistance(distance);

        switch (actionMasked) {

        case MotionEvent.ACTION_POINTER_UP:
        case MotionEvent.ACTION_UP: {

            // If this is the up for one of the pointers, we have to select a new pointer.
            // If this is the third pointer going up, we do nothing.
            if (pointerBIndex == actionIndex) {

                // In POINTER_UP the lifting pointer is still at actionIndex, and findNextPointer
                // skips it along with the other tracked index. A third finger, if there is one,
                // takes over; with two fingers this yields -1.
                pointerBIndex = findNextPointer(event);
                pointerBId = resetPointerId(event, pointerBIndex);
            }
            else if (pointerAIndex == actionIndex) {

                pointerAIndex = findNextPointer(event);
                pointerAId = resetPointerId(event, pointerAIndex);
            }

            // The start input needs to be reset for the remaining pointer.
            if (event.getPointerCount() <= 2) {

                // If pointer a was lost, pointer b becomes pointer a.
                if (pointerAIndex < 0) {

                    pointerAIndex = pointerBIndex;
                    pointerAId = pointerBId;
                    pointerBIndex = pointerBId = -1;

                    if (pointerAIndex < 0) {
                        // Just in case the indices are somehow still not set, set them here.
                        pointerAIndex = 0;
                        pointerAId = event.getPointerId(pointerAIndex);
                    }

                    // Pointer b is now pointer a, so the remaining finger's position is b's
                    // position from this event.
                    setStartInputX(bX);
                    setStartInputY(bY);

                }
                else {
                    setStartInputX(aX);
                    setStartInputY(aY);
                }
            }
        }
        break;

        case MotionEvent.ACTION_CANCEL:
        {
            pointerAIndex = pointerBIndex = -1;
            pointerAId = pointerBId = -1;
            Log.d(TAG, "Touch event canceled.");
            return false;
        }
        }

        return true;
    }

    /**
     * This is called when rotating, scaling, or rotating-and-scaling while touching with multiple fingers.
     *
     * @param distance The distance between the two pointers currently.
     * @return True if we find that the last input was a scale input.
     */
    protected boolean checkShouldScale(float distance) {
        // Measured against the start distance, not per frame, so slow pinches still add up.
        // Example: with a start of 200, a distance of 270 gives 1.35 and 130 gives 0.65. Both
        // differ from 1 by 0.35, which is over 0.3, and switch to scaling.
        float scale = distance / getStartDistance();
        if (Math.abs(1.0f - scale) > SCALE_THRESHOLD) {
            // Previous DetectionState is either NONE or ROTATE.
            switch (detectionState) {
            case ROTATE:
                setDetectionState(DetectionState.ROTATE_SCALE);
                break;
            default:
                setDetectionState(DetectionState.SCALE);
                break;
            }
            return true;
        }
        return false;
    }

    /**
     * This is called when rotating, scaling, or rotating-and-scaling while touching with multiple fingers.
     *
     * @param rotationRadians The current rotationRadians between the two pointers.
     * @return True if we find that the last input was a rotation input.
     */
    protected boolean checkShouldRotate(float rotationRadians) {
        // Compared to the start angle, e.g. a start of 0.5 and a current angle of 0.7 differ by
        // 0.2, which is past the 0.1745 threshold.
        float deltaRotationRadians = rotationRadians - getStartRotationRadians();
        if (Math.abs(deltaRotationRadians) > ROTATION_THRESHOLD) {
            // Previous DetectionState is either NONE or SCALE.
            switch (detectionState) {
            case SCALE:
                setDetectionState(DetectionState.ROTATE_SCALE);
                break;
            default:
                setDetectionState(DetectionState.ROTATE);
                break;
            }
            return true;
        }
        return false;
    }

    /**
     * This is called when rotating using multiple fingers.
     *
     * @param rotationRadians The current rotation between the two pointers.
     */
    protected float rotate(float rotationRadians) {
        float deltaRotationRadians = rotationRadians - getLastRotationRadians();
        // Java % keeps the sign, so the result stays within -2π to 2π. A delta above π is shifted
        // down one turn, e.g. 6.2 becomes about -0.083, so a turn from just above -π to just below
        // π reads as a small turn; one below -π is shifted up, for the turn the other way.
        deltaRotationRadians = (float) (deltaRotationRadians % (2 * Math.PI));
        if (deltaRotationRadians > Math.PI)
        {
            deltaRotationRadians = (float) (deltaRotationRadians - (2 * Math.PI));
        }
        else if (deltaRotationRadians < -Math.PI)
        {
            deltaRotationRadians = (float) (deltaRotationRadians + (2 * Math.PI));
        }
        float absDelta = Math.abs(deltaRotationRadians);
        // Caps the per-frame turn while keeping its sign, e.g. with a cap of 0.2 a delta of -0.5
        // becomes -0.2.
        if (absDelta > maxFrameRotationRadians) {
            // Truncate the delta.
            deltaRotationRadians = (deltaRotationRadians / absDelta) * maxFrameRotationRadians;
        }
        return onLayerRotate(deltaRotationRadians);
    }

    /**
     * This is called when scaling using multiple fingers.
     *
     * @param distance The distance between the two fingers currently.
     */
    protected void scale(float distance) {
        // This ratio is against the previous frame, not the start, because the last distance is
        // replaced by the raw distance every frame. Example with maxFrameScaleChange 0.5: going
        // from 100 to 250 gives 2.5, capped to 1.5; going from 100 to 20 gives 0.2, raised to 0.5.
        // A last distance of zero gives Infinity, which is capped to 1 + maxFrameScaleChange.
        float scale = distance / getLastDistance();
        float absMinusOne = Math.abs(scale - 1.0f);
        if (absMinusOne > maxFrameScaleChange) {
            // Truncate distance.
            if (scale < 1.0f) {
                scale = 1.0f - maxFrameScaleChange;
            }
            else {
                scale = 1.0f + maxFrameScaleChange;
            }
        }
        onLayerScale(scale);
    }

    /**
     * Set the detection state to the one given, and execute any setup code + End previous state.
     *
     * @param newDetectionState
     */
    protected void setDetectionState(DetectionState newDetectionState) {

        // Returning early on no change keeps START and END events from repeating every frame.
        // START events for the new state are sent before END events for the old one. Moving
        // between ROTATE or SCALE and ROTATE_SCALE sends only the half that changes, e.g. ROTATE
        // to ROTATE_SCALE sends SCALE_START and no ROTATE_END. NONE, TAP and SELECTED send nothing
        // of their own.
        if (this.detectionState == newDetectionState) {
            return;
        }

        // First do any starting up operations.
        switch (newDetectionState) {

        case ROTATE:
            if (this.detectionState != DetectionState.ROTATE_SCALE) {
                onSimpleLayerEvent(LayerTransformEventType.ROTATE_START);
            }
            break;
        case SCALE:
            if (this.detectionState != DetectionState.ROTATE_SCALE) {
                onSimpleLayerEvent(LayerTransformEventType.SCALE_START);
            }
            break;
        case ROTATE_SCALE:
            if (this.detectionState != DetectionState.ROTATE) {
                onSimpleLayerEvent(LayerTransformEventType.ROTATE_START);
            }
            if (this.detectionState != DetectionState.SCALE) {
                onSimpleLayerEvent(LayerTransformEventType.SCALE_START);
            }
            break;
        case MOVE:
            onSimpleLayerEvent(LayerTransformEventType.MOVE_START);
            break;
        }

        // Now do anything that stops the PREVIOUS state.
        switch (this.detectionState) {
        case ROTATE:
            if (newDetectionState != DetectionState.ROTATE_SCALE) {
                onSimpleLayerEvent(LayerTransformEventType.ROTATE_END);
            }
            break;
        case SCALE:
            if (newDetectionState != DetectionState.ROTATE_SCALE) {
                onSimpleLayerEvent(LayerTransformEventType.SCALE_END);
            }
            break;
        case ROTATE_SCALE:
            if (newDetectionState != DetectionState.ROTATE) {
                onSimpleLayerEvent(LayerTransformEventType.ROTATE_END);
            }
            if (newDetectionState != DetectionState.SCALE) {
                onSimpleLayerEvent(LayerTransformEventType.SCALE_END);
            }
            break;
        case MOVE:
            onSimpleLayerEvent(LayerTransformEventType.MOVE_END);
            break;
        }

        this.detectionState = newDetectionState;
    }

    /**
     * Finds a pointer in the MotionEvent that is not either pointerAIndex or pointerBIndex.
     *
     * @param event
     * @return pointer index that is not either pointerAIndex or pointerBIndex. If no such index
     *         is found, this will return -1.
     */
    protected int findNextPointer(MotionEvent event) {
        // Returns the lowest untracked index. It also returns -1 when a and b cover every index.
        for (int i = 0; i != event.getPointerCount(); ++i) {
            if (i != pointerAIndex && i != pointerBIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Get the pointer id that corresponds to the given pointer index.
     * If the pointer index is -1 and there are more than two pointers in the given MotionEvent, then
     * a warning message is logged.
     *
     * @param event
     * @param pointerIndex
     * @return The pointer id at the given index, if pointerIndex is not -1. Otherwise, returns -1.
     */
    protected int resetPointerId(MotionEvent event, int pointerIndex) {
        if (pointerIndex == -1) {
            if (event.getPointerCount() > 2) {
                Log.w(TAG, "Warning: Could not find two remaining touches on action "
                        + event.getActionMasked() + " on " + event.getActionIndex() + " when there are "
                        + event.getPointerCount() + " touches.");
            }
            return -1;
        }

        return event.getPointerId(pointerIndex);
    }



    /**
     * This shortcut is used to prevent the need to create a new LayerTranformEvent for every touch cycle.
     *
     * @param eventType
     */
    protected void onSimpleLayerEvent(LayerTransformEventType eventType) {
        // One event object serves every notification, so a receiver that holds on to it sees it
        // change on the next call.
        transformationEvent.setEventType(eventType);
        projectSelectedLayer.onLayerEvent(transformationEvent);
    }

    /**
     * This shortcut is used to prevent the need to create a new LayerTranformEvent for every touch cycle.
     *
     * Notify the selected layers of movement.
     *
     * @param logicalMoveX
     * @param logicalMoveY
     */
    protected void onLayerMove(float logicalMoveX, float logicalMoveY) {
        transformationEvent.setTranslation(logicalMoveX, logicalMoveY);
        projectSelectedLayer.onLayerEvent(transformationEvent);
    }

    /**
     * This shortcut is used to prevent the need to create a new LayerTranformEvent for every touch cycle.
     *
     * Notify the selected layers of rotations, rounded down to whole ROTATION_INCREMENTS.
     *
     * @param deltaRotationRadians
     * @return The new rotationRadians for further processing.
     */
    protected float onLayerRotate(float deltaRotationRadians) {

        float rotationRadians;
        if (Math.abs(deltaRotationRadians) > ROTATION_INCREMENTS) {

            // Java % keeps the sign of the dividend, so subtracting the excess rounds toward zero
            // in whole increments. Example: a delta of 0.1 with an increment of 0.0436 leaves an
            // excess of 0.0127 and applies 0.0873, two increments; a delta of -0.1 applies
            // -0.0873.
            float excess = deltaRotationRadians % ROTATION_INCREMENTS;
            deltaRotationRadians = deltaRotationRadians - excess;
            transformationEvent.setRotation(deltaRotationRadians);
            projectSelectedLayer.onLayerEvent(transformationEvent);
            rotationRadians = getLastRotationRadians() + deltaRotationRadians;
        }
        else {
            // Nothing is sent and the last angle stays put, so small per-frame turns add up across
            // frames until they pass one increment.
            rotationRadians = getLastRotationRadians();
        }
        return rotationRadians;
    }

    /**
     * This shortcut is used to prevent the need to create a new LayerTranformEvent for every touch cycle.
     *
     * Notify the selected layers of scale.
     *
     * @param scale
     */
    protected void onLayerScale(float scale) {
        // The same factor goes to both axes.
        transformationEvent.setScale(scale, scale);
        projectSelectedLayer.onLayerEvent(transformationEvent);
    }

}
