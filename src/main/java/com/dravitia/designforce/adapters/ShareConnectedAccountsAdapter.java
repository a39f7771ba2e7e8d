/*
 * Lists the current user's active connected social accounts as tappable share rows in a
 * RecyclerView and tracks each row's share progress. The adapter loads its rows once, when it is
 * constructed, from the default Realm. Each active account becomes an AccountData, and any account
 * whose network type is in the disabled collection is dropped. Each AccountData and the holder
 * bound to it point to each other. A tap on a row moves its data from NONE to SHARING and calls
 * the ShareClickListener; the caller later reports the outcome through onShared or onShareFailed,
 * which redraw the row on the UI thread.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.SocialAccountType;
import com.dravitia.designforce.common.models.local.LocalSocialAccountData;
import com.dravitia.designforce.utils.ResourcesUtils;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShareConnectedAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {

    /**
     * Implemented by the owner of the list; the adapter keeps at most one, and taps are ignored
     * while none is set.
     */
    public interface ShareClickListener
    {
        /**
         * Called by a ShareConnectedAccountsHolder when its "share to" button is tapped
         */
        void onShareClick(@NonNull AccountData accountData);
    }

    /**
     * Light wrapper class for data about a connected account
     */
    public static class AccountData
    {
        @NonNull
        public final String id;
        @NonNull
        public final SocialAccountType accountType;

        @NonNull
        private final String username;
        @NonNull
        private final String profileUrl;

        /**
         * Share progress for this account: NONE until tapped, SHARING while the listener's share
         * runs, then SHARED on success, or back to NONE on failure so the row can be tapped again.
         */
        private ShareState shareState = ShareState.NONE;

        /**
         * The row currently showing this account, set by setAccountData; it stays null until the
         * account is first bound, and while it is null refreshHolder does nothing.
         */
        protected ShareConnectedAccountsHolder holder;

        public AccountData(@NonNull String id,
                           @NonNull SocialAccountType accountType,
                           @NonNull String username,
                           @NonNull String profileUrl)
        {
            this.id = id;
            this.accountType = accountType;
            this.username = username;
            this.profileUrl = profileUrl;
        }

        /**
         * Reports a successful share; the redraw goes through refreshHolder so it runs on the UI
         * thread.
         */
        public void onShared()
        {
            shareState = ShareState.SHARED;
            refreshHolder();
        }

        /**
         * Reports a failed share by returning to NONE, which makes the holder's tap handler accept
         * a new tap.
         */
        public void onShareFailed()
        {
            shareState = ShareState.NONE;
            refreshHolder();
        }

        /**
         * Posts the redraw to the UI thread because view updates must happen there. The holder
         * reads its own current AccountData, so if the row has since been rebound to another
         * account this only redraws that account's state.
         */
        protected void refreshHolder()
        {
            UiUtils.postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (holder != null)
                    {
                        holder.refreshDisplayedShareState();
                    }
                }
            });
        }
    }

    /**
     * Only NONE accepts a tap; in the other two states the share button ignores clicks.
     */
    protected enum ShareState
    {
        NONE,
        SHARING,
        SHARED
    }

    /**
     * Views for one account row; as an inner class it uses the adapter's context and
     * shareClickListener directly.
     */
    protected class ShareConnectedAccountsHolder extends RecyclerView.ViewHolder
    {
        private AccountData accountData;

        private ImageView ivAccountProfile;
        private TextView tvAccountName;
        private TextView tvSocialNetwork;
        private ImageView ivSocialNetworkThumb;
        private TextView shareButton;
        private View sharing;
        private View shareDone;

        public ShareConnectedAccountsHolder(View root)
        {
            super(root);

            ivAccountProfile = (ImageView)itemView.findViewById(R.id.ivAccountProfile);
            tvAccountName = (TextView)itemView.findViewById(R.id.tvAccountName);
            tvSocialNetwork = (TextView)itemView.findViewById(R.id.tvSocialNetwork);
            ivSocialNetworkThumb = (ImageView)itemView.findViewById(R.id.ivSocialNetworkThumb);
            shareButton = (TextView)itemView.findViewById(R.id.button_share_connected_account);

            // Only a row in NONE starts a share. The state is switched to SHARING and drawn before
            // the listener runs, so a second tap during the share is ignored.
            shareButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    if (shareClickListener != null && accountData.shareState == ShareState.NONE)
                    {
                        accountData.shareState = ShareState.SHARING;
                        refreshDisplayedShareState();
                        shareClickListener.onShareClick(accountData);
                    }
                }
            });

            sharing = itemView.findViewById(R.id.progress_bar_sharing);
            shareDone = itemView.findViewById(R.id.image_view_share_done);
        }

        /**
         * Maps the bound account's share state onto the button colours and the two indicators:
         * NONE shows just the button, SHARING adds the progress view, and SHARED shows the done
         * image.
         */
        public void refreshDisplayedShareState()
        {
            switch (accountData.shareState)
            {
                case NONE:
                    shareButton.setBackgroundResource(R.drawable.rounded_corner_rect_brandr_blue);
                    shareButton.setTextColor(ResourcesUtils.getColor(context, R.color.White));

                    sharing.setVisibility(View.GONE);
                    shareDone.setVisibility(View.GONE);
                    break;
                case SHARING:
                    shareButton.setBackgroundResource(R.drawable.rounded_corner_rect_brandr_blue);
                    shareButton.setTextColor(ResourcesUtils.getColor(context, R.color.BrandrBlue));

                    sharing.setVisibility(View.VISIBLE);
                    shareDone.setVisibility(View.GONE);
                    break;
                case SHARED:
                    shareButton.setBackgroundResource(R.color.White);
                    shareButton.setTextColor(ResourcesUtils.getColor(context, R.color.White));

                    sharing.setVisibility(View.GONE);
                    shareDone.setVisibility(View.VISIBLE);
                    break;
            }

            // Padding is reapplied after every state change because setting a background resource
            // replaces the view's padding with the drawable's. The dp values are scaled by screen
            // density and truncated; for example, density 2.0 gives 32 px horizontal and 16 px
            // vertical.
            final float kDpi = context.getResources().getDisplayMetrics().density;
            final int kHorizontalPadding = (int)(16.0f * kDpi);
            final int kVerticalPadding = (int)(8.0f * kDpi);

            shareButton.setPadding(kHorizontalPadding,
                                   kVerticalPadding,
                                   kHorizontalPadding,
                                   kVerticalPadding);
        }

        /**
         * Sets the network label for each account type and the network icon from the type's
         * drawable; a type with no case here keeps whatever label text the recycled view already
         * had.
         */
        private void configureForSocialNetwork(SocialAccountType accountType)
        {
            switch (accountType)
            {
                case FACEBOOK:
                    tvSocialNetwork.setText(R.string.share_account_tile_facebook);
                    break;
                case FACEBOOK_PAGE:
                    tvSocialNetwork.setText(R.string.share_account_tile_facebook_page);
                    break;
                case INSTAGRAM:
                    tvSocialNetwork.setText(R.string.share_account_tile_instagram);
                    break;
                case TWITTER:
                    tvSocialNetwork.setText(R.string.share_account_tile_twitter);
                    break;
            }

            ivSocialNetworkThumb.setImageResource(accountType.typeDrawableId);
        }

        /**
         * Fills the row for one account and links the account back to this holder.
         */
        public void setAccountData(@NonNull AccountData accountData)
        {
            this.tvAccountName.setText(accountData.username);
            // With no profile URL, any pending image load into this view is cancelled, so a load
            // started for an earlier account on a recycled row cannot overwrite the network icon
            // shown instead.
            if (accountData.profileUrl.length() == 0)
            {
                Picasso.with(context).cancelRequest(ivAccountProfile);
                ivAccountProfile.setImageResource(accountData.accountType.typeDrawableId);
            }
            else
            {
                Picasso.with(context).load(accountData.profileUrl).into(ivAccountProfile);
            }
            this.configureForSocialNetwork(accountData.accountType);

            // The account must be stored before refreshDisplayedShareState, which reads it; the
            // back-reference lets later onShared or onShareFailed calls reach this row.
            this.accountData = accountData;
            accountData.holder = this;
            refreshDisplayedShareState();
        }
    }

    /**
     * Rows in display order, rebuilt by refreshFromLocal.
     */
    private List<AccountData> accountData = new ArrayList<>();

    @Nullable
    private ShareClickListener shareClickListener = null;

    private Context context;

    /**
     * Account types left out of the list even when they are connected and active.
     */
    @NonNull
    private final Collection<SocialAccountType> disabledAccounts;

    public ShareConnectedAccountsAdapter(Context context, @NonNull Collection<SocialAccountType> disabledAccounts)
    {
        this.context = context;
        this.disabledAccounts = disabledAccounts;

        refreshFromLocal();
    }

    /**
     * Replaces the rows with the current user's accounts from the default Realm. Inactive accounts
     * are skipped, an unrecognised network is treated as FACEBOOK, and types in disabledAccounts
     * are dropped; with two active accounts where one type is disabled, the list holds one row.
     * The loop reads the Realm results, so it has to finish before the finally block closes the
     * Realm, which happens even if a lookup throws.
     */
    private void refreshFromLocal()
    {
        Realm realm = null;

        try
        {
            realm = Realm.getDefaultInstance();
            final Collection<LocalSocialAccountData> usersAccounts = LocalSocialAccountData.getCurrentUserAccounts(realm);

            accountData.clear();
            for (LocalSocialAccountData usersAccount : usersAccounts)
            {
                if (usersAccount.isActive())
                {
                    SocialAccountType accountType = SocialAccountType.toAccountType(usersAccount.getNetwork());
                    if (accountType == null)
                    {
                        accountType = SocialAccountType.FACEBOOK;
                    }

                    if (!disabledAccounts.contains(accountType))
                    {
                        accountData.add(new AccountData(usersAccount.getId(),
                                                        accountType,
                                                        usersAccount.getUsername(),
                                                        usersAccount.getProfileUrl()));
                    }
                }
            }
        }
        finally
        {
            if (realm != null)
            {
                realm.close();
            }
        }
    }

    public void setShareClickListener(@Nullable ShareClickListener shareClickListener)
    {
        this.shareClickListener = shareClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View headerView = LayoutInflater.from(context).inflate(R.layout.share_connected_account_item, parent, false);

        return new ShareConnectedAccountsHolder(headerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding points the recycled holder at the account for this position, replacing the
        // account it showed before.
        if (holder instanceof ShareConnectedAccountsHolder) {
            ((ShareConnectedAccountsHolder)holder).setAccountData(accountData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return accountData.size();
    }
}
