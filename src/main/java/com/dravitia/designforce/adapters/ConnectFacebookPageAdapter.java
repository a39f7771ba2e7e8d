/*
 * Lists the current user's inactive accounts on the "facebook_page" network so one can be picked,
 * and reports the tapped row's account id through OnFacebookPageClickListener. refresh() copies
 * each matching account's username, picture URL and id out of Realm into AccountData, closes
 * Realm, notifies the OnLoadListener and redraws. Binding stores the row's account id on its
 * holder, and the holder's click handler reads that id together with the adapter's current
 * listener. The listener is set through a setter after construction, and taps are ignored while it
 * is null.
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

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.SocialAccountType;
import com.dravitia.designforce.common.iface.OnLoadListener;
import com.dravitia.designforce.common.models.local.LocalSocialAccountData;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConnectFacebookPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {

    public static class AccountData {
        @NonNull
        public final String username;
        @NonNull
        public final String profileUrl;
        @NonNull
        public final String accountId;

        public AccountData(@NonNull String username, @NonNull String profileUrl, @NonNull String accountId) {
            this.username = username;
            this.profileUrl = profileUrl;
            this.accountId = accountId;
        }
    }

    public interface OnFacebookPageClickListener {
        void onClick(@NonNull String accountId);
    }

    @Nullable
    protected OnFacebookPageClickListener onFacebookPageClickListener;
    @NonNull
    protected final Context mContext;
    @Nullable
    protected final OnLoadListener onLoadListener;
    @NonNull
    protected List<AccountData> accountData = new ArrayList<>();

    public ConnectFacebookPageAdapter(@NonNull Context context, @Nullable OnLoadListener onLoadListener) {
        mContext = context;
        this.onLoadListener = onLoadListener;
        refresh();
    }

    /**
     * Holders read this field when tapped, not when bound, so setting or clearing it takes effect
     * right away for rows already on screen.
     */
    public void setOnFacebookPageClickListener(@Nullable OnFacebookPageClickListener onFacebookPageClickListener) {
        this.onFacebookPageClickListener = onFacebookPageClickListener;
    }

    public void refresh() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            Collection<LocalSocialAccountData> socialAccounts = LocalSocialAccountData.getCurrentUserAccounts(realm);
            accountData.clear();
            for (LocalSocialAccountData accountData : socialAccounts) {
                // Both conditions must hold: an active facebook_page account is skipped, and an
                // inactive account on another network is skipped. The network comparison is exact
                // and case-sensitive.
                if (!accountData.isActive() && accountData.getNetwork().equals("facebook_page")) {
                    this.accountData.add(new AccountData(accountData.getUsername(), accountData.getProfileUrl(), accountData.getId()));
                }
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        // Reports true even when no page matched and the list is empty.
        if (onLoadListener != null) {
            onLoadListener.onLoad(true);
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent, 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the connect_accounts_item layout, but only the thumbnail and name views are set.
        // The layout's type icon and label keep whatever the layout defines.
        View root = LayoutInflater.from(mContext).inflate(R.layout.connect_accounts_item, parent, false);
        return new FacebookPageItemHolder(root);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        FacebookPageItemHolder itemHolder = (FacebookPageItemHolder) holder;
        AccountData accountData = this.accountData.get(position);

        // Overwritten on every bind so a recycled holder reports the id of the row it currently
        // shows.
        itemHolder.facebookAccountId = accountData.accountId;
        itemHolder.tvConnectAccountName.setText(accountData.username);
        // With no picture URL, a pending Picasso load into this recycled view is cancelled, and
        // the Facebook page type icon is shown instead.
        if (accountData.profileUrl.length() == 0) {
            Picasso.with(mContext).cancelRequest(itemHolder.ivConnectAccountThumb);
            itemHolder.ivConnectAccountThumb.setImageResource(SocialAccountType.FACEBOOK_PAGE.typeDrawableId);
        } else {
            Picasso.with(mContext).load(accountData.profileUrl).into(itemHolder.ivConnectAccountThumb);
        }
    }

    @Override
    public int getItemCount() {
        return this.accountData.size();
    }

    protected class FacebookPageItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView ivConnectAccountThumb;
        public TextView tvConnectAccountName;
        @Nullable
        public String facebookAccountId;

        public FacebookPageItemHolder(View root) {
            super(root);
            ivConnectAccountThumb = (ImageView) itemView.findViewById(R.id.ivConnectAccountThumb);
            tvConnectAccountName = (TextView) itemView.findViewById(R.id.tvConnectAccountName);

            root.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap does nothing before the holder is bound or while no listener is set.
            if (facebookAccountId != null && onFacebookPageClickListener != null) {
                onFacebookPageClickListener.onClick(facebookAccountId);
            }
        }

    }

}
