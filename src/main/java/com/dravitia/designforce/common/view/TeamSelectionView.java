/*
 * A full-screen team picker built on MaterialRevealLayout. attachAndShow adds it to an Activity
 * window's content, reveals it from a point and takes focus so the back key can hide it; when
 * hiding finishes in that mode, the view removes itself. Every show rebuilds the list from the
 * user's team ids, one TeamSelectItemView per team, all sharing one listener. Selecting a team
 * makes it current through LocalTeamDataManager before the optional OnTeamSelectedListener is
 * told; an inactive or outdated team produces an AlertDialog instead. View bindings are cleared on
 * detach and restored on attach.
 */
package com.dravitia.designforce.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dravitia.designforce.App;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalTeamDataManager;
import com.dravitia.designforce.common.models.local.LocalUserData;

public class TeamSelectionView extends MaterialRevealLayout
{

    @InjectView(R.id.llTeamList)
    LinearLayout llTeamList;

    private boolean inAttachMode;
    private OnTeamSelectedListener listener;

    public interface OnTeamSelectedListener
    {
        void onTeamSelected(String teamId);
        void onCancel();
    }

    public TeamSelectionView(Context context)
    {
        super(context);
    }

    public TeamSelectionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TeamSelectionView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init()
    {
        setBackgroundColor(getResources().getColor(R.color.DFBackgroundDark));
        // Starts hidden, so nothing shows until show is called.
        setVisibility(View.GONE);

        super.init();

        setFadeColor(getResources().getColor(R.color.DFPrimary));

        inflate(getContext(), R.layout.activity_team_select, this);
        ButterKnife.inject(this);
        setAnimationDuration(350);
    }

    public void attachAndShow(Activity activity)
    {
        attachAndShow(activity, animCenter);
    }

    public void attachAndShow(Activity activity, View animationOrigin)
    {
        attachAndShow(activity, getViewCenter(animationOrigin));
    }

    public void attachAndShow(Activity activity, PointF animationOrigin)
    {
        // Marks the view as added by attachAndShow, which enables back-key hiding and self-removal
        // after hide.
        inAttachMode = true;
        // Focus is needed for onKeyPreIme to receive the back key; it is requested after the view
        // is in the window and show has started.
        setFocusable(true);
        setFocusableInTouchMode(true);
        activity.getWindow().addContentView(this,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        show(animationOrigin);
        requestFocus();
    }

    @Override
    protected void onHideFinished()
    {
        if (inAttachMode)
        {
            clearFocus();
            detach();
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event)
    {
        boolean result;
        // Only the release of the back key in attach mode is consumed; all other key events,
        // including the matching press, go to the default handling.
        if (!inAttachMode || event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK)
        {
            result = super.onKeyPreIme(keyCode, event);
        }
        else
        {
            hide();
            result = true;
        }
        return result;
    }

    private void detach()
    {
        // Removing a view that is no longer attached is skipped when it has no parent.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null)
        {
            parent.removeView(this);
        }
    }

    public void logout(View v) {
        App.logout();
        hide(v);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // onDetachedFromWindow clears the binding, so a reattached view binds again before show
        // needs llTeamList.
        if (llTeamList == null)
        {
            ButterKnife.inject(this);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        ButterKnife.reset(this);
    }

    @Override
    public void show(PointF center)
    {
        // Team ids are read on every show, so the list reflects the latest user data.
        String[] teamIds = LocalUserData.getTeamIds();
        TeamSelectItemView.TeamSelectListener listener = new TeamSelectItemView.TeamSelectListener()
        {
            @Override
            public void onTeamSelected(@NonNull String teamId)
            {
                LocalTeamDataManager.setAsCurrent(teamId);
                // The outer listener is optional; the team becomes current even when none is set.
                if (TeamSelectionView.this.listener != null)
                {
                    TeamSelectionView.this.listener.onTeamSelected(teamId);
                }
            }

            @Override
            public void onTeamInactive(@NonNull String teamId)
            {
                new AlertDialog.Builder(getContext())
                        .setTitle(LocalTeamData.getTeamName(teamId))
                        .setMessage("This team is currently inactive").show();
            }

            @Override
            public void onTeamRequiresNewVersion(@NonNull String teamId)
            {
                new AlertDialog.Builder(getContext())
                        .setTitle(LocalTeamData.getTeamName(teamId))
                        .setMessage("This team requires a newer version of the application. Please update and try again.")
                        .show();
            }
        };

        // Clearing first keeps repeated shows from stacking duplicate rows.
        llTeamList.removeAllViews();
        for (String teamId : teamIds)
        {
            TeamSelectItemView teamSelectItemView = new TeamSelectItemView(getContext())
                    .setTeam(teamId, listener);
            llTeamList.addView(teamSelectItemView);
        }

        // The reveal starts only after the list is filled, so it shows the current teams.
        super.show(center);
    }

    public void setOnTeamSelectedListener(OnTeamSelectedListener l)
    {
        listener = l;
    }
}
