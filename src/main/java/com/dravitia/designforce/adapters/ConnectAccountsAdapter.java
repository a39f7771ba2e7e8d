/*
 * Shows the current user's active social accounts, read from Realm, and lets a long press
 * disconnect one after a confirmation dialog. refresh() copies each account's id, type, username
 * and picture URL into a plain AccountData list before closing Realm, so binding never touches
 * Realm objects. The constructor calls refresh() once and callers can call it again to reload. A
 * confirmed disconnect runs the "hideAccount" cloud function and, when the reply holds a
 * ParseObject under "socialAccount", removes that row from the list and animates its removal. Any
 * other outcome leaves the list unchanged.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.SocialAccountType;
import com.dravitia.designforce.common.iface.OnLoadListener;
import com.dravitia.designforce.common.models.CloudFunctions;
import com.dravitia.designforce.common.models.local.LocalSocialAccountData;
import com.parse.ParseObject;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {

    /**
     * Holds fixed values for one row so that rows stay usable after the Realm instance they were
     * read from is closed.
     */
    public static class AccountData {
        @NonNull
        public final String objectId;
        @NonNull
        public final SocialAccountType accountType;
        @NonNull
        public final String username;
        @NonNull
        public final String profileUrl;

        public AccountData(@NonNull String objectId, @NonNull SocialAccountType accountType, @NonNull String username, @NonNull String profileUrl) {
            this.objectId = objectId;
            this.accountType = accountType;
            this.username = username;
            this.profileUrl = profileUrl;
        }
    }

    protected final Context mContext;
    protected final OnLoadListener onLoadListener;
    @NonNull
    protected List<AccountData> accountData = new ArrayList<>();

    public ConnectAccountsAdapter(Context context, OnLoadListener onLoadListener) {
        mContext = context;
        this.onLoadListener = onLoadListener;
        // The onLoadListener is called during construction, before the caller has the adapter
        // reference.
        refresh();
    }

    public void refresh() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            Collection<LocalSocialAccountData> socialAccounts = LocalSocialAccountData.getCurrentUserAccounts(realm);
            // Cleared only after the query returns, so a throwing query leaves the previous rows
            // in place and skips the listener and notify calls below.
            accountData.clear();
            // The loop variable shadows the field, which is why the field is written as
            // this.accountData.
            for (LocalSocialAccountData accountData : socialAccounts) {
                if (accountData.isActive()) {
                    SocialAccountType accountType = SocialAccountType.toAccountType(accountData.getNetwork());
                    // An unknown network string makes toAccountType return null. The row then
                    // falls back to FACEBOOK so that it still has an icon and a label.
                    if (accountType == null) {
                        accountType = SocialAccountType.FACEBOOK;
                    }
                    this.accountData.add(new AccountData(accountData.getId(), accountType, accountData.getUsername(), accountData.getProfileUrl()));
                }
            }
        } finally {
            // Closed in finally so the instance is released even when the query throws. Every row
            // already holds copied values by this point.
            if (realm != null) {
                realm.close();
            }
        }

        if (onLoadListener != null) {
            // Always reports true, including when no accounts are active and the list is empty.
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
        View root = LayoutInflater.from(mContext).inflate(R.layout.connect_accounts_item, parent, false);
        return new ConnectAccountsItemHolder(root);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ConnectAccountsItemHolder itemHolder = (ConnectAccountsItemHolder) holder;
        // Held as final so the dialog callback captures this exact object rather than the
        // position, which later removals can make stale.
        final AccountData accountData = this.accountData.get(position);

        itemHolder.tvConnectAccountType.setText(accountData.accountType.typeStringId);
        itemHolder.ivConnectAccountType.setImageResource(accountData.accountType.typeDrawableId);
        itemHolder.tvConnectAccountName.setText(accountData.username);
        // With no picture URL, a Picasso load still aimed at this recycled ImageView is cancelled
        // first. Otherwise an image for an earlier row could arrive later and replace the type
        // icon.
        if (accountData.profileUrl.length() == 0) {
            Picasso.with(mContext).cancelRequest(itemHolder.ivConnectAccountThumb);
            itemHolder.ivConnectAccountThumb.setImageResource(accountData.accountType.typeDrawableId);
        } else {
            Picasso.with(mContext).load(accountData.profileUrl).into(itemHolder.ivConnectAccountThumb);
        }

        // Replaced on every bind, so the listener always refers to the row currently shown in this
        // holder.
        itemHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AlertDialog.Builder b = new AlertDialog.Builder(mContext);
                b.setCancelable(true);
                b.setTitle("Disconnect Account?");
                b.setMessage("Are you sure you want to disconnect this social account?");
                b.setNegativeButton("No", null);
                b.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("socialAccountId", accountData.objectId);
                        // On success the row is dropped locally without re-reading Realm, on the
                        // UI thread, as the continuation is given no executor.
                        CloudFunctions.runCloudFunctionAsync("hideAccount", params)
                                .continueWithTask(new Continuation() {
                                    @Override
                                    public Task then(Task task) throws Exception {
                                        // When the cloud call fails, nothing is shown and the row
                                        // stays in the list.
                                        if (task.getError() == null) {
                                            // The result is cast to a Map without a check. Only a
                                            // ParseObject stored under "socialAccount" counts as
                                            // success.
                                            Map<String, Object> resultMap = (Map) task.getResult();
                                            if (resultMap.get("socialAccount") instanceof ParseObject) {
                                                UiUtils.postOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Look the item up again, earlier removals may have shifted it
                                                        final int index = ConnectAccountsAdapter.this.accountData.indexOf(accountData);
                                                        // AccountData does not override equals, so indexOf
                                                        // matches by reference. For example, if refresh()
                                                        // ran while the request was pending, the list holds
                                                        // new objects, indexOf returns -1 and nothing is
                                                        // removed.
                                                        if (index >= 0) {
                                                            ConnectAccountsAdapter.this.accountData.remove(index);
                                                            notifyItemRemoved(index);
                                                        }
                                                    }
                                                });
                                            }
                                        }

                                        return null;
                                    }
                                });
                    }
                });

                b.show();
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.accountData.size();
    }

    protected class ConnectAccountsItemHolder extends RecyclerView.ViewHolder {

        public TextView tvConnectAccountType;
        public ImageView ivConnectAccountType;
        public ImageView ivConnectAccountThumb;
        public TextView tvConnectAccountName;

        public ConnectAccountsItemHolder(View root) {
            super(root);
            tvConnectAccountType = (TextView) itemView.findViewById(R.id.tvConnectAccountType);
            ivConnectAccountType = (ImageView) itemView.findViewById(R.id.ivConnectAccountType);
            ivConnectAccountThumb = (ImageView) itemView.findViewById(R.id.ivConnectAccountThumb);
            tvConnectAccountName = (TextView) itemView.findViewById(R.id.tvConnectAccountName);
        }

    }

}
