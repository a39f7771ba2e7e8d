/*
 * Turns one finger's touch stream into a drag gesture. ACTION_DOWN records the pointer id and
 * position. Each ACTION_MOVE measures the offset from the last reported position, and once the
 * Threshold accepts that offset the listener gets onStart, then onMove with deltas for each event,
 * then onEnd on up or cancel. State runs NONE, MOTION_UNDER_THRESHOLD, MOTION_ABOVE_THRESHOLD,
 * then back to NONE. onTouch returns true only for events handled while dragging, so down and
 * below-threshold moves are not consumed.
 */
package com.jalnovik.androidstudioeditor.utils.ui;

import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;

/**
 * An easy to use 'drag' gesture tracker that's easy to bind to a touch event.
 * Notes: The touch source MUST be in the same coordinate system as the scroll deltas required
 * by the motion callback.  (Also only a single finger is ever tracked.)
 */
public class ScrollGestureDetector implements View.OnTouchListener {
    public final static String TAG = "ScrollGestureDetector";

    public interface IScrollListener {
        /**
         * Called once, after the threshold has been met.
         */
        void onStart(@NonNull ScrollGestureDetector detector);

        /**
         * The detector discards the returned boolean.
         */
        boolean onMove(@NonNull ScrollGestureDetector detector, float deltaX, float deltaY);

        /**
         * Called once for every successfull onStart call.
         */
        void onEnd(@NonNull ScrollGestureDetector detector);
    }

    public interface Threshold {
        boolean isThresholdMet(float deltaX, float deltaY);
    }

    public static class SimpleThreshold implements Threshold {
        protected final float thresholdX, thresholdY;

        public SimpleThreshold(float thresholdX, float thresholdY) {
            this.thresholdX = thresholdX;
            this.thresholdY = thresholdY;
        }

        @Override
        public boolean isThresholdMet(float deltaX, float deltaY) {
            // Either axis alone can start the drag, and the test is strict: with thresholdX 10, a
            // move of exactly 10 does not qualify but 10.5 does.
            return Math.abs(deltaX) > thresholdX || Math.abs(deltaY) > thresholdY;
        }
    }

    protected enum State {
        NONE,
        MOTION_UNDER_THRESHOLD,
        MOTION_ABOVE_THRESHOLD,
    }

    protected final IScrollListener listener;
    protected final Threshold threshold;


    /**
     * Reset to NONE by every up or cancel, whether or not a drag started.
     */
    protected State state = State.NONE;
    /**
     * Taken from pointer index 0 on down and compared against index 0 on each move.
     */
    protected int pointerId;
    /**
     * Holds the down position, then the position after each reported move, so deltas are
     * incremental: down at x 100, a move to 115 with threshold 10 reports 15, and a move to 120
     * then reports 5.
     */
    protected float lastX, lastY;

    public static ScrollGestureDetector create(IScrollListener listener, float thresholdX, float thresholdY) {
        Threshold threshold = new SimpleThreshold(thresholdX, thresholdY);
        return create(listener, threshold);
    }

    public static ScrollGestureDetector create(IScrollListener listener, Threshold threshold) {
        return new ScrollGestureDetector(listener, threshold);
    }

    protected ScrollGestureDetector(IScrollListener listener, Threshold threshold) {
        this.listener = listener;
        this.threshold = threshold;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onDown(event);

            case MotionEvent.ACTION_MOVE:
                return onMove(event);

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return onUp();
        }
        // Other actions, such as a second finger going down, are ignored and leave the state
        // unchanged.
        return false;
    }

    protected boolean onDown(MotionEvent event) {
        start(event);
        return false;
    }

    protected void start(MotionEvent event) {
        pointerId = event.getPointerId(0);
        setLastPosition(event, 0);
        state = State.MOTION_UNDER_THRESHOLD;
    }

    protected boolean onMove(MotionEvent event) {
        int index = getTrackedPointerIndex(event);
        if (index >= 0) {
            switch (state) {
                case MOTION_UNDER_THRESHOLD:
                    return checkIsThresholdMet(event, index);

                case MOTION_ABOVE_THRESHOLD:
                    onTrackedMovement(event, index);
                    return true;
            }
        }
        else {
            switch (state) {
                case MOTION_ABOVE_THRESHOLD:
                    return onUp();
            }
        }
        return false;
    }

    protected boolean checkIsThresholdMet(MotionEvent event, int index) {
        float deltaX = getOffsetX(event, index);
        float deltaY = getOffsetY(event, index);
        if (threshold.isThresholdMet(deltaX, deltaY)) {
            state = State.MOTION_ABOVE_THRESHOLD;
            listener.onStart(this);
            // Passes the deltas already computed, so the first onMove carries the whole movement
            // since down.
            onTrackedMovement(event, index, deltaX, deltaY);
            return true;
        }
        return false;
    }

    protected void onTrackedMovement(MotionEvent event, int index)
    {
        float deltaX = getOffsetX(event, index);
        float deltaY = getOffsetY(event, index);
        onTrackedMovement(event, index, deltaX, deltaY);
    }

    protected void onTrackedMovement(MotionEvent event, int index, float deltaX, float deltaY) {
        listener.onMove(this, deltaX, deltaY);
        // Updated after the callback, so the next delta is measured from this event.
        setLastPosition(event, index);
    }

    private boolean onUp() {
        switch (state) {
            case MOTION_ABOVE_THRESHOLD:
                listener.onEnd(this);
                state = State.NONE;
                return true;

            default:
                // No onEnd here, which keeps onEnd paired with a preceding onStart.
                state = State.NONE;
                return false;
        }
    }

    protected void setLastPosition(MotionEvent event, int index) {
        lastX = getX(event, index);
        lastY = getY(event, index);
    }

    /**
     * Gets the offset, in the same coordinate system as the event.
     */
    protected float getOffsetX(MotionEvent event, int index) {
        return getX(event, index) - lastX;
    }

    protected float getOffsetY(MotionEvent event, int index) {
        return getY(event, index) - lastY;
    }

    protected static float getX(MotionEvent event, int i) {
        // Uses the event's raw screen coordinate, which does not shift when the view moves; i is
        // not used.
        return event.getRawX();
    }

    protected static float getY(MotionEvent event, int i) {
        return event.getRawY();
    }

    protected int getTrackedPointerIndex(MotionEvent event) {
        // Only index 0 is checked, so if the tracked finger lifts while another stays down, index
        // 0 holds a different id and -1 is returned.
        boolean pointerIDistracked = event.getPointerId(0) == pointerId;
        return pointerIDistracked ? 0 : -1;
    }
}
