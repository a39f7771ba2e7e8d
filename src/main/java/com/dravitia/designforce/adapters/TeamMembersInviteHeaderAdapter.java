/*
 * Supplies a RecyclerView with exactly one header row holding an invite button. The holder sets
 * the button's visibility and wires the caller's click listener when it is created, so binding has
 * nothing to do.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalTeamData;

public class TeamMembersInviteHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {

	@NonNull
	private final Context mContext;
	private final View.OnClickListener inviteClickListener;

	public TeamMembersInviteHeaderAdapter(@NonNull Context context, View.OnClickListener inviteClickListener) {
		this.mContext = context;
		this.inviteClickListener = inviteClickListener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The view type is ignored because this adapter produces only one kind of row. Both
		// creation callbacks end in the one-argument version.
		return onCreateViewHolder(parent);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		FrameLayout profileImagePlaceholder = new FrameLayout(mContext);
		profileImagePlaceholder.setPadding(0,0,0,0);
		View view = LayoutInflater.from(mContext).inflate(R.layout.team_members_invite_header, parent, false);
		return new InviteHolder(view, inviteClickListener);
	}

	/**
	 * The body is empty because the only row's state is fixed when its holder is created.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
	}

	@Override
	public int getItemCount() {
		return 1;
	}

	protected class InviteHolder extends RecyclerView.ViewHolder {

		public Button inviteButton;

		public InviteHolder(View itemView, View.OnClickListener clickListener) {
			super(itemView);

			// This is read once per holder, not on bind. If the admin or upgrade flag changes
			// later, an existing holder keeps its old button visibility.
			boolean showInviteButton = LocalTeamData.isCurrentUserAdmin() && LocalTeamData.isUpgradeActive();

			inviteButton = (Button)itemView.findViewById(R.id.button_invite);
			inviteButton.setVisibility(showInviteButton? View.VISIBLE:View.GONE);
			inviteButton.setOnClickListener(clickListener);
		}
	}
}
