/*
 * Clips its own drawing to a circle around animCenter that grows on show(), and to a shape with a
 * growing circular hole on hide(), over animDuration milliseconds. It also overlays a colour that
 * fades out during a show and in during a hide. draw() drives the animation by calling
 * invalidate() each frame until the elapsed time passes the duration, then flips showing and calls
 * onRevealFinished or onHideFinished. The centre comes from the last touch, a given view's centre
 * or a given point. Below API level 18 a square clip rectangle takes the place of the circle.
 */
package com.dravitia.designforce.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A custom layout to hide or show its children with a material reveal animation
 */
public class MaterialRevealLayout extends FrameLayout {
    /**
     * showing is the settled state and flips only when an animation completes; hiding marks that
     * the running animation should end with the view GONE.
     */
    boolean showing, animating, compatMode, hiding = false;

    private long animStartTime;
    private static final int DEFAULT_ANIM_DURATION = 250;

    private int animDuration = DEFAULT_ANIM_DURATION;

    protected PointF animCenter = new PointF();

    private int fadeInColor = 0xFF008DCF;

    private int fadeOutColor = fadeInColor;

    public MaterialRevealLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public MaterialRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaterialRevealLayout(Context context) {
        super(context);
        init();
    }

    protected void init() {
        compatMode = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // reverse holds the state at the start of this frame, because a finishing frame flips
        // showing.
        boolean reverse = showing;
        float percent;
        if (!animating) {
            percent = showing ? 1f : 0f;
            if (isInEditMode()) {
                percent = 1f;
            }
        } else {
            // With the 250 ms default and 125 ms elapsed, percent is 0.5; when hiding, it becomes
            // 1 minus the progress below.
            percent = (System.currentTimeMillis() - animStartTime) / (float) animDuration;
            if (percent > 1f) {
                showing = !showing;
                animating = false;
                if (hiding) {
                    setVisibility(GONE);
                }
                percent = 1f;
                if (reverse) {
                    onHideFinished();
                } else {
                    onRevealFinished();
                }
            } else {
                invalidate();
            }
            if (reverse) {
                percent = 1f - percent; // reverse it
            }
        }

        Path path = new Path();
        // The diagonal reaches every corner from any centre inside the view, for example 500 for a
        // 300x400 view. Because edit mode forces percent to 1, a hidden layout is still drawn
        // whole in edit mode.
        float maxRadius = (float) Math.sqrt(Math.pow(getWidth(), 2) + Math.pow(getHeight(), 2));

        if (compatMode) {
            float radius = maxRadius * percent;
            canvas.clipRect(animCenter.x - radius, animCenter.y - radius, animCenter.x + radius, animCenter.y + radius);
        } else {
            // A settled or hiding layout keeps the full rectangle minus a counter-wound circle
            // whose radius grows from 0 as percent falls, so hiding opens a hole at the centre.
            if (showing) {
                path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
                path.addCircle(animCenter.x, animCenter.y, maxRadius * (1f - percent), Path.Direction.CCW);
            } else {
                path.addCircle(animCenter.x, animCenter.y, maxRadius * percent, showing ? Path.Direction.CW : Path.Direction.CCW);
            }
            canvas.clipPath(path);
        }
        super.draw(canvas);
        // Drawn after the children, this colour's alpha is scaled by 1 - percent: fully opaque at
        // the start of a show and gone once the layout is shown.
        canvas.drawColor(getFadeColor(reverse ? fadeOutColor : fadeInColor, 1f - percent));
    }

    private int getFadeColor(int color, float alpha) {
        // Scales the top byte, so a colour with alpha 0xFF and a factor of 0.5 gives (int)(255 /
        // 256 * 0.5 * 256) = 127.
        int baseAlpha = (int) (((color >>> 24) / 256f) * alpha * 256f);
        return (color & 0xffffff) | (baseAlpha << 24);
    }

    public void setFadeColor(int color) {
        fadeInColor = color;
        fadeOutColor = color;
    }

    public void setAnimationDuration(int ms) {
        animDuration = ms;
    }

    public void setFadeInColor(int fadeInColor) {
        this.fadeInColor = fadeInColor;
    }

    public void setFadeOutColor(int fadeOutColor) {
        this.fadeOutColor = fadeOutColor;
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // Records every touch in this layout's coordinates before children can consume it, so
        // show() and hide() without arguments start from the last touch.
        animCenter.x = ev.getX();
        animCenter.y = ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        animCenter.x = event.getX();
        animCenter.y = event.getY();
        return super.onTouchEvent(event);
    }

    protected PointF getViewCenter(View v) {
        int[] viewLocation = new int[2];
        v.getLocationOnScreen(viewLocation);
        int[] ownLocation = new int[2];
        getLocationOnScreen(ownLocation);
        PointF center = new PointF();
        // Center of the view in this layout's coordinates.
        center.x = viewLocation[0] - ownLocation[0] + v.getWidth() / 2;
        center.y = viewLocation[1] - ownLocation[1] + v.getHeight() / 2;
        return center;
    }

    public void forceShow() {
        showing = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void show(View v) {
        show(getViewCenter(v));
    }

    public void show() {
        show(animCenter);
    }

    /**
     * Ignored while an animation runs or the layout is already shown. The given point is kept by
     * reference, so later touches overwrite its coordinates.
     */
    public void show(PointF center) {
        if (!animating && !showing) {
            hiding = false;
            setVisibility(VISIBLE);
            animCenter = center;
            animating = true;
            animStartTime = System.currentTimeMillis();
            invalidate();
        }
    }

    /**
     * Sets the hidden state without animation and without changing visibility, so the next draw
     * clips everything away.
     */
    public void forceHide() {
        showing = false;
        invalidate();
    }

    public void hide(View v) {
        hide(getViewCenter(v));
    }

    public void hide() {
        hide(animCenter);
    }

    /**
     * Setting hiding makes the finishing frame turn the layout GONE.
     */
    public void hide(PointF center) {
        if (!animating && showing) {
            hiding = true;
            animCenter = center;
            animating = true;
            animStartTime = System.currentTimeMillis();
            invalidate();
        }
    }

    protected void onRevealFinished() {}

    protected void onHideFinished() {}
}
