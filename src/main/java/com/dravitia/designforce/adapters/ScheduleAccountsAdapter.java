/*
 * Lists the current user's active social accounts as selectable rows for a scheduled post. refresh
 * rebuilds accountData from Realm and marks as selected the positions of the accounts already
 * attached to the post given by scheduledPostId. Each bound row gets a click listener that toggles
 * its position in selectedAccountPositions and rebinds that row so its radio button follows.
 * getSelectedAccounts turns the selected positions back into account ids, so the positions must
 * stay aligned with accountData.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.SocialAccountType;
import com.dravitia.designforce.common.models.local.LocalScheduledPostData;
import com.dravitia.designforce.common.models.local.LocalSocialAccountData;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ScheduleAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {

    /**
     * Indices into accountData of the selected rows, in the order they were selected.
     */
    private ArrayList<Integer> selectedAccountPositions = new ArrayList<>();
    private Context context;
    private String scheduledPostId;
    private ScheduleAccountsClickListener clickListener;

    @NonNull
    protected List<ConnectAccountsAdapter.AccountData> accountData = new ArrayList<>();

    public ScheduleAccountsAdapter(Context context, String scheduledPostId) {
        this.context = context;
        this.scheduledPostId = scheduledPostId;
        // Toggles the selection, then notifyItemChanged rebinds only that row so setSelected
        // updates its radio button.
        clickListener = new ScheduleAccountsClickListener() {
            @Override
            public void accountSelected(int position) {
                selectPosition(position);
                notifyItemChanged(position);
            }
        };
        // Loads the accounts and any preselection before the first layout.
        refresh();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.schedule_account_item, parent, false);
        return new ScheduleAccountHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScheduleAccountHolder itemHolder = (ScheduleAccountHolder)holder;

        ConnectAccountsAdapter.AccountData accountData = this.accountData.get(position);
        itemHolder.tvAccountType.setText(accountData.accountType.typeStringId);
        itemHolder.ivAccountType.setImageResource(accountData.accountType.typeDrawableId);
        itemHolder.tvAccountName.setText(accountData.username);

        // For an empty profile URL, the pending Picasso request on this recycled view is cancelled
        // so a late download for an earlier row cannot replace the type icon that is shown
        // instead.
        if (accountData.profileUrl.length() == 0) {
            Picasso.with(context).cancelRequest(itemHolder.ivAccountProfile);
            itemHolder.ivAccountProfile.setImageResource(accountData.accountType.typeDrawableId);
        } else {
            Picasso.with(context).load(accountData.profileUrl).into(itemHolder.ivAccountProfile);
        }

        // A new listener is made on each bind and captures this bind's position, which matches
        // accountData because reloads go through refresh and notifyDataSetChanged.
        itemHolder.setOnClickListener(new ScheduleAccountsAdapterClickListener(position, clickListener));
        itemHolder.setSelected(selectedAccountPositions.contains(position));
    }

    @Override
    public int getItemCount() {
        return accountData.size();
    }

    public void refresh() {
        Realm realm = null;

        try{
            realm = Realm.getDefaultInstance();

            ArrayList<String> selectedAccountIds = new ArrayList<>();
            // With no scheduled post id, nothing is preselected.
            if (scheduledPostId != null) {
                LocalScheduledPostData scheduledPost = LocalScheduledPostData.get(realm, scheduledPostId);
                RealmList<LocalSocialAccountData> socialAccounts = scheduledPost.getSocialAccounts();
                for (LocalSocialAccountData socialAccount : socialAccounts) {
                    selectedAccountIds.add(socialAccount.getId());
                }
            }

            Collection<LocalSocialAccountData> userAccounts = LocalSocialAccountData.getCurrentUserAccounts(realm);
            // Both lists are cleared together so old positions cannot point into the new
            // accountData.
            accountData.clear();
            selectedAccountPositions.clear();
            int i = 0;
            for (LocalSocialAccountData userAccount : userAccounts) {
                // Inactive accounts are skipped and do not advance i, so i equals the index the
                // account gets in accountData. Example: A active, B inactive and C active, with C
                // attached to the post, gives accountData [A, C] and selected position 1.
                if (userAccount.isActive()) {
                    SocialAccountType accountType = SocialAccountType.toAccountType(userAccount.getNetwork());
                    if (accountType == null) {
                        // A network that toAccountType cannot map falls back to the Facebook type
                        // for its label and icon.
                        accountType = SocialAccountType.FACEBOOK;
                    }
                    accountData.add(new ConnectAccountsAdapter.AccountData(userAccount.getId(),
                            accountType,
                            userAccount.getUsername(),
                            userAccount.getProfileUrl()));
                    boolean isSelected = selectedAccountIds.contains(userAccount.getId());
                    if (isSelected) {
                        if (!selectedAccountPositions.contains(i)) {
                            selectedAccountPositions.add(i);
                        }
                    }
                    ++i;
                }
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        notifyDataSetChanged();
    }

    /**
     * The parameter is a boxed Integer, so remove(Object) deletes that value from the list; with
     * an int argument, remove would delete the element at that index instead.
     */
    public void selectPosition(Integer selectedPosition) {
        if (selectedAccountPositions.contains(selectedPosition)) {
            selectedAccountPositions.remove(selectedPosition);
        }
        else {
            selectedAccountPositions.add(selectedPosition);
        }
    }

    public ArrayList<String> getSelectedAccounts() {
        ArrayList<String> selectedAccounts = new ArrayList<>(selectedAccountPositions.size());
        // Ids come out in selection order; a position past the end of accountData would throw, so
        // this relies on refresh keeping both lists in step.
        for (Integer position : selectedAccountPositions) {
            ConnectAccountsAdapter.AccountData account = accountData.get(position);
            selectedAccounts.add(account.objectId);
        }

        return selectedAccounts;
    }

    protected interface ScheduleAccountsClickListener {
        void accountSelected(int position);
    }

    /**
     * Holds the row position from bind time and forwards it to the adapter-level listener on each
     * tap.
     */
    protected class ScheduleAccountsAdapterClickListener implements View.OnClickListener {
        final ScheduleAccountsClickListener listener;
        final int position;

        public ScheduleAccountsAdapterClickListener(int theHolderPosition, ScheduleAccountsClickListener listener) {
            this.position = theHolderPosition;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.accountSelected(position);
        }
    }

    protected class ScheduleAccountHolder extends RecyclerView.ViewHolder {

        ImageView ivAccountProfile;
        TextView tvAccountType;
        TextView tvAccountName;
        ImageView ivAccountType;
        private RadioButton radioButton;

        public ScheduleAccountHolder(View itemView) {
            super(itemView);
            ivAccountProfile = (ImageView)itemView.findViewById(R.id.ivAccountProfile);
            tvAccountType = (TextView)itemView.findViewById(R.id.tvAccountType);
            tvAccountName = (TextView)itemView.findViewById(R.id.tvAccountName);
            ivAccountType = (ImageView)itemView.findViewById(R.id.ivAccountType);
            radioButton = (RadioButton)itemView.findViewById(R.id.radioButton);
        }

        protected void setOnClickListener(ScheduleAccountsAdapterClickListener clickListener) {
            itemView.setOnClickListener(clickListener);
        }

        /**
         * Only the radio button shows the selection; the item view itself is not marked selected.
         */
        public void setSelected(boolean selected) {
            radioButton.setChecked(selected);
        }
    }

}
