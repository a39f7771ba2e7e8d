/*
 * Shows one row per SocialAccountType constant, in the enum's declaration order, with that type's
 * icon and name, and passes a tap on a row to the ConnectAccountClickListener with the row's type.
 * When LocalSocialAccountData reports no Facebook account, the Facebook page row is greyed out,
 * shows a notice and ignores taps. onBindViewHolder writes the type and a click flag onto the
 * holder, and the holder's click handler reads both when the row is tapped.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.SocialAccountType;
import com.dravitia.designforce.common.models.local.LocalSocialAccountData;
import com.dravitia.designforce.utils.ResourcesUtils;

public class ConnectAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {

    final Context mContext;
    final ConnectAccountClickListener mClickListener;

    public ConnectAccountAdapter(Context context, ConnectAccountClickListener clickListener) {
        mContext = context;
        mClickListener = clickListener;
    }

    public interface ConnectAccountClickListener {
        void onAccountClicked(SocialAccountType platformId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Single-argument form required by SingleTypeRecyclerViewAdapter; passes view type 0
        // because there is only one layout.
        return onCreateViewHolder(parent, 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.connect_account_item, parent, false);
        return new ConnectAccountItemHolder(root, mClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates ConnectAccountItemHolder.
        ConnectAccountItemHolder accountHolder = (ConnectAccountItemHolder) holder;

        // So we can re-use holders we need to reset anything we're toggling in other states
        accountHolder.tvPleaseConnectFacebook.setVisibility(View.GONE);
        accountHolder.isClickEnabled = true;
        accountHolder.tvConnectAccountType.setTextColor(ContextCompat.getColor(mContext, R.color.BrandrGrey));

        Resources res = mContext.getResources();
        // The position is used directly as the enum ordinal. getItemCount returns values().length,
        // so positions run from 0 to length - 1, and reordering the enum reorders the rows.
        SocialAccountType platformId = SocialAccountType.values()[position];

        accountHolder.ivConnectAccountType.setImageResource(platformId.typeDrawableId);
        accountHolder.tvConnectAccountType.setText(res.getString(platformId.typeStringId));

        // Display some contextual information
        switch (platformId) {
            case FACEBOOK_PAGE:
                // Checked only at bind time, so the row does not change when a Facebook account is
                // connected until it is bound again.
                if (!LocalSocialAccountData.hasFacebookAccount()) {
                    accountHolder.tvPleaseConnectFacebook.setVisibility(View.VISIBLE);
                    int grey = ResourcesUtils.getColor(mContext, R.color.BrandrAltGrey);
                    accountHolder.tvConnectAccountType.setTextColor(grey);
                    accountHolder.isClickEnabled = false;
                }
                break;
            default:
                break;
        }

        // The holder's click handler reads this field, so a tap reports the type most recently
        // bound to that holder.
        accountHolder.mAccountType = platformId;
    }

    @Override
    public int getItemCount() {
        // One row for each enum constant, so a new constant adds a row with no change here.
        return SocialAccountType.values().length;
    }

    protected class ConnectAccountItemHolder extends RecyclerView.ViewHolder {

        public final ImageView ivConnectAccountType;
        public final TextView tvConnectAccountType;
        public final TextView tvPleaseConnectFacebook;
        public SocialAccountType mAccountType;
        /**
         * Starts true, and onBindViewHolder resets it on every bind so a disabled Facebook page
         * state does not carry over to a recycled holder showing another type.
         */
        public boolean isClickEnabled = true;
        private ConnectAccountClickListener mClickListener;

        public ConnectAccountItemHolder(View root, ConnectAccountClickListener clickListener) {
            super(root);
            mClickListener = clickListener;

            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the disabled Facebook page row are dropped here and the listener is
                    // never called.
                    if (isClickEnabled) {
                        mClickListener.onAccountClicked(mAccountType);
                    }
                }
            });

            ivConnectAccountType = (ImageView) itemView.findViewById(R.id.ivConnectAccountType);
            tvConnectAccountType = (TextView) itemView.findViewById(R.id.tvConnectAccountType);
            tvPleaseConnectFacebook = (TextView) itemView.findViewById(R.id.tvPleaseConnectFacebook);
        }
    }

}
