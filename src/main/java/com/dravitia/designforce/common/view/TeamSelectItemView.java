/*
 * A single row in the team list. setTeam reads the team's name, logo URL, active flag and version
 * validity from Realm into locals, closes Realm, then fills the views and installs a click
 * handler. A click calls exactly one of the three TeamSelectListener methods, so the caller
 * decides what to do with a selected, inactive or outdated team. An unknown team id leaves the row
 * empty and unclickable.
 */
package com.dravitia.designforce.common.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

public class TeamSelectItemView extends FrameLayout
{
    /**
     * Opacity applied to the name and logo of a team that cannot be selected.
     */
    private static final float WARNING_ALPHA = 0.5f;


    @InjectView(R.id.tvTeamName)
    TextView tvTeamName;

    @InjectView(R.id.ivTeamLogo)
    ImageView ivTeamLogo;

    @InjectView(R.id.ivWarning)
    ImageView ivWarning;

    private TeamSelectListener listener;


    public TeamSelectItemView(Context context)
    {
        super(context);
        init();
    }

    public TeamSelectItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public TeamSelectItemView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        inflate(getContext(), R.layout.view_team_select_item, this);

        ButterKnife.inject(this);
    }

    public TeamSelectItemView setTeam(final @NonNull String teamId, TeamSelectListener l)
    {
        String teamName = null;
        String teamLogoUrl = null;
        boolean isTeamActive = false;
        // Final yet assigned inside try; the only path that skips the assignment is the early
        // return, so it is always set once the views are filled below.
        final boolean isTeamVersionValid;
        Realm realm = null;
        try
        {
            realm = Realm.getDefaultInstance();
            LocalTeamData localTeamData = LocalTeamData.get(realm, teamId);
            if (localTeamData == null)
            {
                // Nothing is bound and no click listener is set, so the row shows only its
                // inflated layout.
                return this;
            }
            teamName = localTeamData.getName();
            teamLogoUrl = localTeamData.getLogoFileUrl();
            isTeamActive = !localTeamData.isInactivated();
            isTeamVersionValid = LocalTeamData.isValidVersion(localTeamData);
        }
        finally
        {
            // Values were copied into locals, so they stay usable after the Realm instance is
            // closed.
            if (realm != null)
            {
                realm.close();
            }
        }

        this.listener = l;

        tvTeamName.setText(teamName);

        // Picasso is only asked to load a non-empty URL; otherwise the logo view keeps its layout
        // default.
        if(teamLogoUrl.length() !=0) {
            Picasso.with(getContext()).load(teamLogoUrl).into(ivTeamLogo);
        }
        if (!isTeamActive || !isTeamVersionValid)
        {
            ivWarning.setVisibility(View.VISIBLE);
            tvTeamName.setAlpha(WARNING_ALPHA);
            ivTeamLogo.setAlpha(WARNING_ALPHA);
            // The first child is the root of the inflated layout, which gets the error background.
            getChildAt(0).setBackgroundResource(R.drawable.bg_team_select_item_error);
        }

        // A copy that is never reassigned, so the anonymous listener can capture it; isTeamActive
        // itself is reassigned above.
        final boolean isTeamActive2 = isTeamActive;
        setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Inactivity is checked first, so a team that is both inactive and on an invalid
                // version reports onTeamInactive.
                if (!isTeamActive2)
                {
                    listener.onTeamInactive(teamId);
                }
                else if (!isTeamVersionValid)
                {
                    listener.onTeamRequiresNewVersion(teamId);
                }
                else
                {
                    listener.onTeamSelected(teamId);
                }
            }
        });
        return this;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // The view fields are null after detachment until the row is bound again.
        ButterKnife.reset(this);
    }

    public interface TeamSelectListener
    {
        void onTeamSelected(@NonNull String teamId);
        void onTeamInactive(@NonNull String teamId);
        void onTeamRequiresNewVersion(@NonNull String teamId);
    }
}
