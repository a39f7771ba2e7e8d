/*
 * Puts a full-screen overlay over an Activity's content, shows a loading message, and can switch
 * to a success or warning state before fading itself out. show waits until the content view has a
 * size. It then draws a darkened, downscaled snapshot of that content (blurred where supported)
 * behind the overlay's own layout and animates everything in. setSuccess or setFailure animate the
 * loader out and the result in, and 3000 ms later hide fades the overlay and detach removes it.
 * The injected fields must be set by the constructor before any of these methods run.
 */
package com.dravitia.designforce.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.utils.Px;

@SuppressLint("ViewConstructor")
public class LoadingBlurDialog extends FrameLayout {

    @InjectView(R.id.tvText)
    TextView tvText;
    @InjectView(R.id.loadingImage)
    View loadingView;
    @InjectView(R.id.successImage)
    ImageView successView;

    /**
     * This is the Activity's content view. It is the source of the snapshot and decides when a
     * layout size is available.
     */
    private View rootView;
    private Activity mActivity;
    /**
     * When true, a flat dim is used instead of the snapshot and blur.
     */
    private boolean compatMode;

    public LoadingBlurDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        // Inflating into this view puts the layout's children at the front. The background added
        // later at index 0 then sits behind them.
        inflate(mActivity, R.layout.dialog_loading_blur, this);

        rootView = mActivity.findViewById(android.R.id.content);

        ButterKnife.inject(this);
        // A clickable overlay consumes touches, so views underneath it do not react while it is
        // shown.
        setClickable(true);

        // compatMode is true only when Build.MODEL contains this text.
        compatMode = Build.MODEL.contains("SM-P6");
    }

    public void show() {
        //Wait until layout is calculated to create the dialog
        postShow();
    }

    public void postShow() {
        // A zero-width view cannot be snapshotted, because createBitmap rejects a zero size.
        // Instead, a one-shot listener retries once layout has happened. The listener removes
        // itself first so the retry is not repeated on later layout passes.
        if (rootView.getWidth() == 0) { //Layout has no width.
            rootView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    rootView.removeOnLayoutChangeListener(this);
                    postShow();
                }
            });
        } else {
            final View background = new View(mActivity);
            if (compatMode) {
                // This is black at alpha 0xAA, about 67% opaque.
                background.setBackgroundColor(0xAA000000);
            } else {
                // The snapshot is a quarter size in each direction. For example, a 1080x1920
                // content view gives a 270x480 bitmap, and the 0.25 canvas scale makes the whole
                // view fit into it.
                final Bitmap bitmap = Bitmap.createBitmap(rootView.getWidth() / 4, rootView.getHeight() / 4, Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(bitmap);
                canvas.scale(0.25f, 0.25f, 0, 0);
                rootView.draw(canvas);

                // The blur step needs ScriptIntrinsicBlur, which requires API 17. On older
                // versions the downscaled snapshot is only darkened.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    RenderScript rs = RenderScript.create(getContext());
                    ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                    // ScriptIntrinsicBlur accepts radii from just above 0 up to 25, so the
                    // converted 3 dp value is capped at 25.
                    theIntrinsic.setRadius(Math.min(25f, Px.fromDP(3f,getResources())));

                    Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
                    Allocation tmpOut = Allocation.createTyped(rs, tmpIn.getType());

                    theIntrinsic.setInput(tmpIn);
                    theIntrinsic.forEach(tmpOut);

                    // The blurred result is written back into the same bitmap the canvas wraps, so
                    // the following drawColor darkens the blurred image.
                    tmpOut.copyTo(bitmap);

                    // RenderScript allocations and contexts hold native resources, so each is
                    // destroyed as soon as the bitmap has its result.
                    tmpIn.destroy();
                    tmpOut.destroy();
                    theIntrinsic.destroy();
                    rs.destroy();
                }

                // This draws black at alpha 0x88, about 53%, over the snapshot.
                canvas.drawColor(0x88000000);

                background.setBackground(new BitmapDrawable(getResources(), bitmap));
            }
            // Index 0 keeps the background behind the inflated children. -1 is MATCH_PARENT for
            // both sizes.
            addView(background, 0, new LayoutParams(-1,-1));
            // Focus is needed so key events, including the back key handled in onKeyPreIme, reach
            // this view.
            setFocusable(true);
            setFocusableInTouchMode(true);

            // The entry animation waits for this view's layout because it uses tvText's measured y
            // and height. Before layout these are 0, and the text would not slide.
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    LoadingBlurDialog.this.removeOnLayoutChangeListener(this);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(background, "alpha", 0, 1);

                    ObjectAnimator textAnimator = ObjectAnimator.ofFloat(tvText, "alpha", 0, 1);
                    // The text starts one text height above its laid-out y and slides down into
                    // place while it fades in.
                    ObjectAnimator textYAnimator = ObjectAnimator.ofFloat(tvText, "y", tvText.getY() - tvText.getHeight(), tvText.getY());

                    ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(loadingView, "scaleX", 0, 1);
                    ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(loadingView, "scaleY", 0, 1);

                    AnimatorSet animSet = new AnimatorSet();
                    animSet.playTogether(animator, textAnimator, textYAnimator, scaleXAnimator, scaleYAnimator);
                    animSet.start();
                }
            });
            // Adding the view to the window triggers the layout that fires the listener above.
            mActivity.getWindow().addContentView(this, new LayoutParams(-1, -1));
            requestFocus();
        }
    }

    public void setLoadingText(String text) {
        tvText.setText(text);
    }

    /**
     * Only the result icon and its circle background change. The text and animations then follow
     * the success path.
     */
    public void setFailure(String failString) {
        successView.setBackgroundResource(R.drawable.bg_circle_warning);
        successView.setImageResource(R.drawable.ic_warning);
        setSuccess(failString);
    }

    /**
     * The outgoing set fades the text upward by one height and shrinks the loader to zero. When
     * that ends, the text is replaced, the loader is hidden and the result view is shown.
     */
    public void setSuccess(final String success) {
        ObjectAnimator textAnimator = ObjectAnimator.ofFloat(tvText, "alpha", 1, 0);
        ObjectAnimator textYAnimator = ObjectAnimator.ofFloat(tvText, "y", tvText.getY(), tvText.getY() - tvText.getHeight());

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(loadingView, "scaleX", 1, 0);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(loadingView, "scaleY", 1, 0);

        AnimatorSet animOutSet = new AnimatorSet();
        animOutSet.playTogether(textAnimator, textYAnimator, scaleXAnimator, scaleYAnimator);

        textAnimator = ObjectAnimator.ofFloat(tvText, "alpha", 0, 1);
        textYAnimator = ObjectAnimator.ofFloat(tvText, "y", tvText.getY() - tvText.getHeight(), tvText.getY());

        scaleXAnimator = ObjectAnimator.ofFloat(successView, "scaleX", 0, 1);
        scaleYAnimator = ObjectAnimator.ofFloat(successView, "scaleY", 0, 1);

        final AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(textAnimator, textYAnimator, scaleXAnimator, scaleYAnimator);

        animOutSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tvText.setText(success);
                loadingView.setVisibility(GONE);
                successView.setVisibility(VISIBLE);
                // The new text may change tvText's height, so the incoming slide is computed only
                // after tvText has been laid out again.
                tvText.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        tvText.removeOnLayoutChangeListener(this);

                        ObjectAnimator textAnimator = ObjectAnimator.ofFloat(tvText, "alpha", 0, 1);
                        ObjectAnimator textYAnimator = ObjectAnimator.ofFloat(tvText, "y", tvText.getY() - tvText.getHeight(), tvText.getY());

                        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(successView, "scaleX", 0, 1);
                        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(successView, "scaleY", 0, 1);

                        AnimatorSet animSet = new AnimatorSet();
                        animSet.playTogether(textAnimator, textYAnimator, scaleXAnimator, scaleYAnimator);
                        animSet.start();
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animOutSet.start();

        // This delay runs from when setSuccess is called, not from the end of the animations. The
        // handler uses the looper of the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, 3000);
    }

    /**
     * Fades the whole overlay from opaque to transparent and detaches it when the fade ends.
     */
    private void hide() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                detach();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    public void detach() {
        // Posting defers the removal until after the current callback finishes. The null check
        // means a second detach, or one made before the view was attached, does nothing.
        post(new Runnable() {
            @Override
            public void run() {
                ViewGroup group = ((ViewGroup) getParent());
                if (group != null) {
                    group.removeView(LoadingBlurDialog.this);
                }
            }
        });
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The back key's up event is consumed here before any input method sees it. The down event
        // and all other keys return false and are dispatched as usual.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
        }
        return false;
    }
}
