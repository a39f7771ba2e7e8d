/*
 * Animates a loading view vertically within its parent. Showing slides it up until its bottom sits
 * a margin above the parent's bottom edge; hiding moves its top to the parent's bottom edge and
 * then makes it invisible. A weak map holds at most one running animator per view, so each new
 * call cancels the previous one, and entries drop out once their view is collected. Calls are
 * ignored once the fragment is no longer added or has been detached.
 */
package com.dravitia.designforce.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.dravitia.designforce.utils.Px;

import java.util.Map;
import java.util.WeakHashMap;

public class LoadingView {
    private static final Map<View, Animator> RUNNING_ANIMATORS = new WeakHashMap<View, Animator>();

    /**
     * Waits for the next layout change, when the parent and the view have real heights, and then
     * shows the view once; the listener removes itself first so later layouts do not show it
     * again.
     */
    public static void showOnLayoutChange(@NonNull Fragment fragment, @Nullable SwipeRefreshLayout swipeRefreshLayout, @NonNull View loadingView) {
        loadingView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                loadingView.removeOnLayoutChangeListener(this);

                showLoadingView(fragment, swipeRefreshLayout, loadingView, true);
            }
        });
    }

    public static void showLoadingView(@NonNull final Fragment fragment, @Nullable SwipeRefreshLayout swipeRefreshLayout, @NonNull final View loadingView, boolean show) {
        // Checked first because fragment.getResources below needs a fragment that is still
        // attached.
        if (!fragment.isAdded() || fragment.isDetached()) {
            return;
        }

        float parentHeight = ((ViewGroup) loadingView.getParent()).getHeight();
        float currentY = loadingView.getY();
        float targetY = parentHeight;
        if (show) {
            // For example, a parent 1000 px high, a view 100 px high and a margin that comes out
            // at 48 px give a target y of 852.
            targetY = parentHeight - loadingView.getHeight() - Px.fromDP(24, fragment.getResources());
        }
        Animator animator = ObjectAnimator.ofFloat(loadingView, "y", currentY, targetY);
        Animator.AnimatorListener listener;
        if (show) {
            listener = new Animator.AnimatorListener() {
                @Override public void onAnimationStart(Animator animation) {
                    if (!fragment.isAdded() || fragment.isDetached()) {
                        return;
                    }

                    loadingView.setVisibility(View.VISIBLE);
                }

                @Override public void onAnimationEnd(Animator animation) {
                }

                @Override public void onAnimationCancel(Animator animation) {
                }

                @Override public void onAnimationRepeat(Animator animation) {
                }
            };
            animator.setInterpolator(new DecelerateInterpolator(2));
        } else {
            listener = new Animator.AnimatorListener() {
                @Override public void onAnimationEnd(Animator animation) {
                    if (!fragment.isAdded() || fragment.isDetached()) {
                        return;
                    }

                    loadingView.setVisibility(View.INVISIBLE);
                }

                @Override public void onAnimationStart(Animator animation) {
                }

                @Override public void onAnimationCancel(Animator animation) {
                }

                @Override public void onAnimationRepeat(Animator animation) {
                }
            };
            animator.setInterpolator(new AccelerateInterpolator(2));
        }
        animator.addListener(listener);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(Animator animation) {
                // The identity check keeps the entry if a newer animator for this view has already
                // replaced this one.
                if (RUNNING_ANIMATORS.get(loadingView) == animation) {
                    RUNNING_ANIMATORS.remove(loadingView);
                }
            }
        });
        // The new animator is registered before the old one is cancelled, and cancel() also
        // delivers onAnimationEnd, so the identity check above leaves the new entry in place. A
        // cancelled hide still sets the view invisible at that moment.
        Animator previous = RUNNING_ANIMATORS.put(loadingView, animator);
        if (previous != null) {
            previous.cancel();
        }
        animator.start();

        if (!show && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
