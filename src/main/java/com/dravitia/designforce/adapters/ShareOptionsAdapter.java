/*
 * Shows one row of sharing actions for a project: Share, Schedule, Connect and Invite to Share
 * buttons plus a consent cell. When the holder is built, it queries the default Realm with the
 * adapter's projectId to decide whether the consent cell and the Invite to Share button should
 * show. Each button plays a short scale animation and then calls the matching method on the
 * ShareOptionsClickListener passed to the constructor. The consent cell opens a mail app instead.
 * The row sets itself up entirely in its constructor, so binding does nothing.
 */
package com.dravitia.designforce.adapters;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalProjectData;
import com.dravitia.designforce.common.models.local.LocalTeamData;

import io.realm.Realm;

public class ShareOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter
{
    public interface ShareOptionsClickListener
    {
        /**
         * Called by the holder when the "Share" button is clicked
         */
        void onShareClicked();

        /**
         * Called by the holder when the "Schedule" button is clicked
         */
        void onScheduleClicked();

        /**
         * Called by the holder when the "Connect" button is clicked
         */
        void onConnectClicked();

        /**
         * Called by the holder when the "Invite to Share" button is clicked
         */
        void onInviteToShareClicked();
    }

    /**
     * The single options row; it reads the adapter's context, projectId and clickListener
     * directly.
     */
    protected class ShareOptionsHolder extends RecyclerView.ViewHolder
    {
        private View consentCell;
        private View connectButton;
        private View shareInviteButton;
        private View shareButton;
        private View scheduleButton;

        public ShareOptionsHolder(View root)
        {
            super(root);

            this.consentCell = itemView.findViewById(R.id.consent_cell);
            this.connectButton = itemView.findViewById(R.id.btnConnect);
            this.shareInviteButton = itemView.findViewById(R.id.shareInviteButton);
            this.shareButton = itemView.findViewById(R.id.btnShare);
            this.scheduleButton = itemView.findViewById(R.id.btnSchedule);

            this.consentCell.setVisibility(View.GONE);

            Realm realm = null;
            try
            {
                realm = Realm.getDefaultInstance();

                boolean isJoinMeNecessary = LocalTeamData.isInviteToShareAllowed(realm);

                // The consent cell is hidden for stock projects
                LocalProjectData project = LocalProjectData.get(realm, projectId);
                // A project counts as stock when it has a non-empty stock object id; a project
                // that is not found counts as not stock.
                boolean canStock = (project != null
                        && project.getStockObjectId() != null
                        && project.getStockObjectId().length() > 0);

                 // The cell shows only when invite to share is allowed and the project is not
                 // stock; either a disallowed invite or a stock project hides it.
                 this.consentCell.setVisibility((!isJoinMeNecessary || canStock) ? View.GONE : View.VISIBLE);

            }
            finally
            {
                if (realm != null)
                {
                    realm.close();
                }
            }

            // Opens a mail app through an ACTION_VIEW intent whose mailto URI fills in the
            // recipient and subject.
            this.consentCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri data = Uri.parse("mailto:consent@studio.example?subject=Consent Form Request");
                    intent.setData(data);
                    context.startActivity(intent);
                }
            });

            // Each button animates first and then calls the listener directly, so the adapter
            // needs a non-null listener.
            connectButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    animateButtonPress(v);
                    clickListener.onConnectClicked();
                }
            });

            shareInviteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    animateButtonPress(v);
                    clickListener.onInviteToShareClicked();
                }
            });

            shareButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    animateButtonPress(v);
                    clickListener.onShareClicked();
                }
            });

            scheduleButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    animateButtonPress(v);
                    clickListener.onScheduleClicked();
                }
            });

            setInviteToShareViewStatus();
        }

        // Private

        private void setInviteToShareViewStatus() {
            // Hides the Invite to Share button for link projects or when invites are not allowed;
            // it is never made visible here, so otherwise the layout's own visibility applies.
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                boolean isLinkProject = LocalProjectData.isLink(realm, projectId);
                boolean isInviteToShareAllowed = LocalTeamData.isInviteToShareAllowed(realm);

                if (isLinkProject || !isInviteToShareAllowed) {
                    shareInviteButton.setVisibility(View.GONE);
                }
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }

        /**
         * Pops the view by scaling it from 1.2 back to 1.0 on both axes at once, using the
         * animator's default duration.
         */
        private void animateButtonPress(View view)
        {
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1.0f),
                                 ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1.0f));

            animSet.start();
        }
    }

    private Context context;
    private ShareOptionsClickListener clickListener;
    private String projectId;

    /**
     * Holder from the most recent onCreateViewHolder call.
     */
    private ShareOptionsHolder optionsHolder;

    public ShareOptionsAdapter(Context context, String projectId, ShareOptionsClickListener clickListener)
    {
        this.context = context;
        this.projectId = projectId;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return onCreateViewHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent)
    {
        View headerView = LayoutInflater.from(context).inflate(R.layout.share_options_item, parent, false);

        optionsHolder = new ShareOptionsHolder(headerView);

        return optionsHolder;
    }

    /**
     * Nothing to bind, since the holder configured itself when it was constructed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {

    }

    @Override
    public int getItemCount()
    {
        // Always a single options row.
        return 1;
    }
}
