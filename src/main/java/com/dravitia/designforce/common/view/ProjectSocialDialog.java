/*
 * A sliding banner shown over an Activity for a ShowProjectEvent. Building it displays it: the
 * constructor inflates and binds its layout, starts loading the project image, sets the alert text
 * and adds itself to the window's content at full width. It then slides up from the parent's
 * bottom edge on its first layout. view() opens a ProjectDetailView for the project and dismisses
 * the banner only if that view was created. dismiss() slides the banner back below the bottom edge
 * and removes it from its parent once the animation ends.
 */
package com.dravitia.designforce.common.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dravitia.designforce.R;
import com.dravitia.designforce.adapters.ProjectDetailsAdapter;
import com.dravitia.designforce.utils.bus.BusEvents;

@SuppressLint("ViewConstructor")
public class ProjectSocialDialog extends FrameLayout
{
    @InjectView(R.id.ivProjectImage)
    ImageView ivProjectImage;

    @InjectView(R.id.tvSocialText)
    TextView tvSocialText;

    /**
     * Passed unchanged to ProjectDetailView when the user taps the view button.
     */
    @Nullable
    final ProjectDetailsAdapter.OnLinkPreviewImageClickListener onLinkPreviewImageClickListener;

    Activity mActivity;
    String projectId;

    public ProjectSocialDialog(
        Activity activity,
        BusEvents.ShowProjectEvent event,
        final @Nullable ProjectDetailsAdapter.OnLinkPreviewImageClickListener onLinkPreviewImageClickListener)
    {
        super(activity);
        this.mActivity = activity;
        this.projectId = event.projectId;
        this.onLinkPreviewImageClickListener = onLinkPreviewImageClickListener;
        inflate(getContext(), R.layout.dialog_project_social, this);
        ButterKnife.inject(this);
        // Consuming clicks keeps taps on the banner from reaching views underneath it.
        setClickable(true);

        // The returned task is ignored, so a failed image load leaves the banner otherwise
        // working.
        ProjectImageUtils.setProjectImage(projectId, ivProjectImage);

        tvSocialText.setText(event.alert);

        // Registered before the view is added at the end of the constructor, so the first layout
        // pass after adding triggers the entry animation.
        addOnLayoutChangeListener(new View.OnLayoutChangeListener()
        {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                int oldRight, int oldBottom)
            {
                // Removing the listener first makes the slide-in run once, not on every later
                // layout.
                removeOnLayoutChangeListener(this);
                float y = ((ViewGroup) getParent()).getHeight();
                // Moves from the parent's bottom edge to bottom pixels above it. With parent
                // height 1920 and a banner laid out at the top with bottom 300, y goes from 1920
                // to 1620, leaving the banner flush with the parent's bottom.
                Animator anim = ObjectAnimator.ofFloat(ProjectSocialDialog.this, "y", y, y - bottom);
                anim.setInterpolator(new DecelerateInterpolator(5));
                anim.setDuration(500);
                anim.start();
            }
        });
        mActivity.getWindow().addContentView(this, new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    @OnClick(R.id.btnView)
    void view() {
        // createIfCanLaunchNew returns null when no detail view can be opened; the banner then
        // stays on screen.
        ProjectDetailView pdv = ProjectDetailView
                .createIfCanLaunchNew(mActivity, projectId, ivProjectImage,false, true, onLinkPreviewImageClickListener);
        if (pdv != null) {
            pdv.setDismissToSource(false);
            dismiss();
        }
    }

    @OnClick(R.id.btnDismiss)
    void dismiss() {
        float y = ((ViewGroup) getParent()).getHeight();
        // Animates from the current position to the parent's height, which places the banner fully
        // below the visible area.
        Animator anim = ObjectAnimator.ofFloat(this, "y", getY(), y);
        anim.setInterpolator(new AccelerateInterpolator(5));
        anim.setDuration(500);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ViewGroup parent = (ViewGroup) getParent();
                // The parent can already be null when the banner was removed elsewhere before the
                // animation ended.
                if (parent != null) {
                    parent.removeView(ProjectSocialDialog.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        anim.start();
    }
}
