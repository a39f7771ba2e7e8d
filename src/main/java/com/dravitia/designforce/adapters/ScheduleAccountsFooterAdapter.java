/*
 * Supplies an optional footer for the account list: one row when the current user has at least one
 * active Instagram account, and none otherwise. refresh recomputes this from the default Realm and
 * calls notifyDataSetChanged so the row appears or disappears; the constructor runs it once. The
 * footer row is a static layout with nothing to bind.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.SocialAccountType;
import com.dravitia.designforce.common.models.local.LocalSocialAccountData;

import io.realm.Realm;

import java.util.Collection;

public class ScheduleAccountsFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {

    private Context context;
    private boolean hasInstagramAccount = false;

    public ScheduleAccountsFooterAdapter(Context context) {
        this.context = context;
        refresh();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.schedule_accounts_footer, parent, false);
        return new ScheduleAccountsFooterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Do nothing
    }

    @Override
    public int getItemCount() {
        // The row count is this adapter's only output, so this flag alone decides whether the
        // footer shows.
        return hasInstagramAccount ? 1 : 0;
    }

    public void refresh() {
        // Reset first so the footer hides once no active Instagram account remains.
        hasInstagramAccount = false;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            Collection<LocalSocialAccountData> userAccounts = LocalSocialAccountData.getCurrentUserAccounts(realm);
            for (LocalSocialAccountData userAccount : userAccounts) {
                if (userAccount.isActive()) {
                    SocialAccountType accountType = SocialAccountType.toAccountType(userAccount.getNetwork());
                    // Networks that toAccountType cannot map give null and are skipped; the loop
                    // stops at the first active Instagram account.
                    if (accountType != null) {
                        if (accountType == SocialAccountType.INSTAGRAM) {
                            hasInstagramAccount = true;
                            break;
                        }
                    }
                }
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        notifyDataSetChanged();
    }

    protected class ScheduleAccountsFooterHolder extends RecyclerView.ViewHolder {

        public ScheduleAccountsFooterHolder(View itemView) {
            super(itemView);
        }
    }

}
