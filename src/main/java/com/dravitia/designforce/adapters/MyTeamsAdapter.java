/*
 * Lists the teams a given user belongs to, one row per team, and reports the tapped team's id to a
 * listener. The team ids are read once from Realm in the constructor and kept in a fixed array, so
 * later changes to the user's teams do not show until a new adapter is created. Each bind looks
 * the team up again by id in its own short-lived Realm instance to fill the name and logo.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmList;

public class MyTeamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements SingleTypeRecyclerViewAdapter {

  @NonNull
  final Context mContext;

  @NonNull
  private MyTeamsClickListener mClickListener;

  @NonNull
  private final String[] mTeamIds;

  public interface MyTeamsClickListener {
    void onTeamClicked(String teamId);
  }

  public MyTeamsAdapter(@NonNull Context context, @NonNull String userId, @NonNull MyTeamsClickListener clickListener) {
    mContext = context;
    mClickListener = clickListener;
    mTeamIds = extractTeamsForUser(userId);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    // Single-type entry point; the view type is unused, so 0 is passed.
    return onCreateViewHolder(parent, 0);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only builds TeamSelectHolder.
    TeamSelectHolder teamSelectHolder = (TeamSelectHolder) holder;
    teamSelectHolder.configureForTeamId(mTeamIds[position]);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(mContext).inflate(R.layout.team_select_item, parent, false);
    return new TeamSelectHolder(itemView, mContext, mClickListener);
  }

  @NonNull
  private String[] extractTeamsForUser(@NonNull String userId) {
    String[] teamIds;
    Realm realm = null;
    try {
      realm = Realm.getDefaultInstance();
      LocalUserData localUserData = LocalUserData.get(realm, userId);
      if (localUserData != null) {

        RealmList<LocalTeamData> teamRealmList = localUserData.getTeams();
        // toArray returns Objects, hence the cast of each entry below.
        Object[] teams = teamRealmList.toArray();
        teamIds = new String[teams.length];
        for (int i = 0; i < teams.length; ++i) {
          LocalTeamData team = (LocalTeamData) teams[i];
          teamIds[i] = team.getObjectId();
        }
      } else {
        teamIds = new String[0];
      }
    } finally {
      if (realm != null) {
        realm.close();
      }
    }
    return teamIds;
  }

  @Override
  public int getItemCount() {
    return mTeamIds.length;
  }

  protected static class TeamSelectHolder extends RecyclerView.ViewHolder {

    /**
     * Starts as "" so a click before any bind reports an empty id rather than null.
     */
    private String mTeamId;
    @NonNull
    private final MyTeamsClickListener mClickListener;
    private TextView tvTeamName;
    private ImageView ivTeamLogo;
    private Context mContext;

    public TeamSelectHolder(View root, Context context, @NonNull MyTeamsClickListener clickListener) {
      super(root);

      mContext = context;
      mClickListener = clickListener;

      mTeamId = "";
      tvTeamName = (TextView) itemView.findViewById(R.id.tvTeamName);
      ivTeamLogo = (ImageView) itemView.findViewById(R.id.ivTeamLogo);

      // The listener reads mTeamId at tap time, so a recycled holder reports whichever team it was
      // last bound to.
      root.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mClickListener.onTeamClicked(mTeamId);
        }
      });
    }

    /**
     * A null id leaves the holder unchanged. Name and logo URL are copied into locals before Realm
     * closes and the views are set only afterwards; if the team is not found, the method returns
     * once the finally block has closed Realm, without touching the views.
     */
    private void configureForTeamId(String teamId) {
      if (teamId != null) {
        mTeamId = teamId;

        String teamName;
        String teamLogoUrl;

        Realm realm = null;
        try {
          realm = Realm.getDefaultInstance();
          LocalTeamData team = LocalTeamData.get(realm, teamId);
          if (team != null) {
            teamName = team.getName();
            teamLogoUrl = team.getLogoFileUrl();
          } else {
            return;
          }
        } finally {
          if (realm != null) {
            realm.close();
          }
        }

        tvTeamName.setText(teamName);
        // An empty URL cancels any load still pending for this recycled view and clears the image,
        // so an earlier team's logo cannot appear later.
        if (teamLogoUrl.length() > 0) {
          Picasso.with(mContext).load(teamLogoUrl).into(ivTeamLogo);
        } else {
          Picasso.with(mContext).cancelRequest(ivTeamLogo);
          ivTeamLogo.setImageDrawable(null);
        }
      }
    }
  }
}
