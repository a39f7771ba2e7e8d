/*
 * Turns taps on eighteen transform buttons into transform events sent to the selected layer, or
 * into layer moves within the project. Setting the layer holder sends TRANSFORMATION_START and
 * destroying the fragment sends TRANSFORMATION_END, so every edit falls between them. Scale,
 * rotate and nudge each send a START event, then the same event carrying the new value, then an
 * END event. Align wraps a direct call on the layer in MOVE_START and MOVE_END. One event object
 * is reused for every send, with its type and payload overwritten each time.
 */
package com.jalnovik.androidstudioeditor.controller.layer;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.controller.Project.ProjectSelectedLayer;
import com.jalnovik.androidstudioeditor.data.Project;
import com.jalnovik.androidstudioeditor.data.layers.ILayer;
import com.jalnovik.androidstudioeditor.data.notification.codes.LayerTransformEventType;
import com.jalnovik.androidstudioeditor.data.notification.event.LayerTransformEvent;

public class LayerTransformFragment extends Fragment {
    public static final String TAG = "LayerTransformFragment";

    /**
     * Stays null until setProjectSelectedLayer is called. While it is null, sendTransformEvent
     * drops events and the click listener ignores every click.
     */
    protected ProjectSelectedLayer projectSelectedLayer = null;
    /**
     * The one event object reused for every send. Its payload fields are not cleared between
     * sends, so a START or END event still carries the last scale, rotation or translation that
     * was set.
     */
    protected final LayerTransformEvent transformEvent = new LayerTransformEvent();
    /**
     * When true, moveLayer never lets a layer reach index 0, and never moves the layer at index 0.
     */
    protected boolean isBaseLayerIgnored = false;

    /**
     * Sends TRANSFORMATION_START at once, so a transform session begins as soon as a layer holder
     * is supplied. A second call sends another START.
     */
    public void setProjectSelectedLayer(ProjectSelectedLayer projectSelectedLayer) {
        this.projectSelectedLayer = projectSelectedLayer;
        startTransformAction();
    }
    public void setIsBaseLayerIgnored(boolean isBaseLayerIgnored) { this.isBaseLayerIgnored = isBaseLayerIgnored; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.editor_layer_transform_fragment, container, false);
        setClickListeners(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Sent before super.onDestroy. If no layer holder was ever set, nothing is sent.
        endTransformAction();
        super.onDestroy();
   }

    /**
     * Sends the event as it stands, with whatever type and payload it currently holds.
     */
    protected void sendTransformEvent() {
        if (projectSelectedLayer != null) {
            projectSelectedLayer.onLayerEvent(transformEvent);
        }
    }

    protected void sendTransformEvent(LayerTransformEventType eventType) {
        transformEvent.setEventType(eventType);
        sendTransformEvent();
    }

    protected void startTransformAction() {
        sendTransformEvent(LayerTransformEventType.TRANSFORMATION_START);
    }

    protected void endTransformAction() {
        sendTransformEvent(LayerTransformEventType.TRANSFORMATION_END);
    }

    protected void setClickListeners(View root) {
        View.OnClickListener listener = new ClickListener();
        setClickListener(root, R.id.transform_button_scale_down, listener);
        setClickListener(root, R.id.transform_button_scale_up, listener);
        setClickListener(root, R.id.transform_button_rotate_ccw, listener);
        setClickListener(root, R.id.transform_button_rotate_cw, listener);
        setClickListener(root, R.id.transform_button_nudge_left, listener);
        setClickListener(root, R.id.transform_button_nudge_right, listener);
        setClickListener(root, R.id.transform_button_nudge_down, listener);
        setClickListener(root, R.id.transform_button_nudge_up, listener);
        setClickListener(root, R.id.transform_button_move_layer_up, listener);
        setClickListener(root, R.id.transform_button_move_layer_down, listener);
        setClickListener(root, R.id.transform_button_mirror_vertical, listener);
        setClickListener(root, R.id.transform_button_mirror_horizontal, listener);
        setClickListener(root, R.id.transform_button_align_left, listener);
        setClickListener(root, R.id.transform_button_align_center_vertical, listener);
        setClickListener(root, R.id.transform_button_align_right, listener);
        setClickListener(root, R.id.transform_button_align_bottom, listener);
        setClickListener(root, R.id.transform_button_align_center_horizontal, listener);
        setClickListener(root, R.id.transform_button_align_top, listener);
    }

    protected void setClickListener(View root, int id, View.OnClickListener listener) {
        View v = root.findViewById(id);
        if (v != null)
            v.setOnClickListener(listener);
    }

    /**
     * The middle send keeps the SCALE_START type, so listeners see SCALE_START twice, and only the
     * second one carries the new factors. The rotate and translate methods follow the same
     * three-send pattern.
     */
    protected void scale(float scaleX, float scaleY) {
        sendTransformEvent(LayerTransformEventType.SCALE_START);
        this.transformEvent.setScale(scaleX, scaleY);
        sendTransformEvent();
        sendTransformEvent(LayerTransformEventType.SCALE_END);
    }
    protected void scale(float scale) {
        scale(scale, scale);
    }
    protected int getScaleNumerator() {
        return getResources().getInteger(R.integer.buttonScaleChangeNumerator);
    }
    protected int getScaleDenominator() {
        return getResources().getInteger(R.integer.buttonScaleChangeDenominator);
    }
    protected void scaleUp() {
        int numerator = getScaleNumerator();
        int denominator = getScaleDenominator();
        // With numerator 1 and denominator 10 this gives 11/10 = 1.1. A denominator of 0 gives
        // Infinity or NaN from float division, not an exception.
        float scale = (float)(denominator + numerator) / (float) denominator;
        scale(scale);
    }

    protected void scaleDown() {
        int numerator = getScaleNumerator();
        int denominator = getScaleDenominator();
        // With numerator 1 and denominator 10 this gives 9/10 = 0.9. If the numerator exceeds the
        // denominator, the factor turns negative and the layer mirrors.
        float scale = (float)(denominator - numerator) / (float) denominator;
        scale(scale);
    }

    protected void rotate(float radians) {
        sendTransformEvent(LayerTransformEventType.ROTATE_START);
        this.transformEvent.setRotation(radians);
        sendTransformEvent();
        sendTransformEvent(LayerTransformEventType.ROTATE_END);
    }

    /**
     * The resource holds whole degrees, so 15 becomes about 0.2618 radians.
     */
    protected float getRotationRadians() {
        int degrees = getResources().getInteger(R.integer.buttonRotationDegrees);
        return (float) Math.toRadians(degrees);
    }

    protected void rotateCcw() {
        rotate(-getRotationRadians());
    }

    protected void rotateCw() {
        rotate(getRotationRadians());
    }

    protected void translate(float x, float y) {
        sendTransformEvent(LayerTransformEventType.MOVE_START);
        this.transformEvent.setTranslation(x, y);
        sendTransformEvent();
        sendTransformEvent(LayerTransformEventType.MOVE_END);
    }

    protected int getNudgeDistance() {
        return getResources().getInteger(R.integer.buttonTranslatePixels);
    }

    /**
     * The signs are -1, 0 or 1. With a distance of 10, nudgeLeft calls translate(-10, 0).
     * nudgeDown uses +1 on y, so positive y points down here.
     */
    protected void nudge(int xSign, int ySign) {
        int distance = getNudgeDistance();
        translate(xSign * distance, ySign * distance);
    }

    protected void nudgeLeft() {
        nudge(-1, 0);
    }

    protected void nudgeRight() {
        nudge(1, 0);
    }

    protected void nudgeDown() {
        nudge(0, 1);
    }

    protected void nudgeUp() {
        nudge(0, -1);
    }

    /**
     * The target index is clamped to [minLayer, count-1], and the project is asked to move only if
     * the index changed. With 4 layers and the base layer ignored, index 1 moving down gives 0,
     * which clamps to 1, so nothing happens; index 3 moving up gives 4, which clamps to 3. No
     * transform events are sent. This needs a non-null projectSelectedLayer, which the click
     * listener checks first.
     */
    protected void moveLayer(int direction) {
        int minLayer = isBaseLayerIgnored ? 1 : 0;
        int maxLayer = projectSelectedLayer.getProject().getNumberOfLayers() - 1;
        int index = projectSelectedLayer.getSelectedLayerIndex();
        int newIndex = index + direction;
        newIndex = Math.max(newIndex, minLayer);
        newIndex= Math.min(newIndex, maxLayer);
        if (newIndex != index) {
            projectSelectedLayer.getProject().moveLayer(index, newIndex);
        }
    }

    protected void moveLayerUp() {
        moveLayer(1);
    }

    protected void moveLayerDown() {
        moveLayer(-1);
    }

    /**
     * Mirroring is a scale with -1 on x, so it sends the same SCALE_START and SCALE_END events as
     * scaleUp and scaleDown.
     */
    protected void mirrorVertical() {
        scale(-1, 1);
    }

    protected void mirrorHorizontal() {
        scale(1, -1);
    }

    /**
     * No payload event is sent in between. The layer repositions itself against the project's
     * logical canvas size, and the MOVE events around it still carry the last translation set.
     * This needs a non-null projectSelectedLayer.
     */
    protected void align(ILayer.Alignment alignment) {
        sendTransformEvent(LayerTransformEventType.MOVE_START);
        Project project = projectSelectedLayer.getProject();
        projectSelectedLayer.getSelectedLayer().align(alignment, project.getLogicalCanvasWidth(),
                project.getLogicalCanvasHeight());
        sendTransformEvent(LayerTransformEventType.MOVE_END);
    }
    protected void alignLeft() {
        align(ILayer.Alignment.LEFT);
    }
    protected void alignCenterVertical() {
        align(ILayer.Alignment.CENTER_VERTICAL);
    }
    protected void alignRight() {
        align(ILayer.Alignment.RIGHT);
    }
    protected void alignBottom() {
        align(ILayer.Alignment.BOTTOM);
    }
    protected void alignCenterHorizontal() {
        align(ILayer.Alignment.CENTER_HORIZONTAL);
    }
    protected void alignTop() {
        align(ILayer.Alignment.TOP);
    }

    /**
     * Class that handles "onClick" events
     */
    protected class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Clicks before a layer holder is set do nothing. An id not matched below is only
            // logged.
            if (projectSelectedLayer != null) {
                int id = v.getId();
                if (id == R.id.transform_button_scale_down)
                    scaleDown();
                else if (id == R.id.transform_button_scale_up)
                    scaleUp();
                else if (id == R.id.transform_button_rotate_ccw)
                    rotateCcw();
                else if (id == R.id.transform_button_rotate_cw)
                    rotateCw();
                else if (id == R.id.transform_button_nudge_left)
                    nudgeLeft();
                else if (id == R.id.transform_button_nudge_right)
                    nudgeRight();
                else if (id == R.id.transform_button_nudge_down)
                    nudgeDown();
                else if (id == R.id.transform_button_nudge_up)
                    nudgeUp();
                else if (id == R.id.transform_button_move_layer_up)
                    moveLayerUp();
                else if (id == R.id.transform_button_move_layer_down)
                    moveLayerDown();
                else if (id == R.id.transform_button_mirror_vertical)
                    mirrorVertical();
                else if (id == R.id.transform_button_mirror_horizontal)
                    mirrorHorizontal();
                else if (id == R.id.transform_button_align_left)
                    alignLeft();
                else if (id == R.id.transform_button_align_center_vertical)
                    alignCenterVertical();
                else if (id == R.id.transform_button_align_right)
                    alignRight();
                else if (id == R.id.transform_button_align_bottom)
                    alignBottom();
                else if (id == R.id.transform_button_align_center_horizontal)
                    alignCenterHorizontal();
                else if (id == R.id.transform_button_align_top)
                    alignTop();
                else
                    Log.d(TAG, "Unknown button: " + v.getId());
            }
        }
    }
}
