/*
 * Lists the account menu rows "My Posts", "Team", "Connect Accounts" and "Settings", hiding "Team"
 * for non-admins. LocalTeamData.isCurrentUserAdmin() is read on every count and every bind. Each
 * list position is remapped to a fixed tab index from 0 to 3, and that index, not the position, is
 * passed to AccountTabClickListener. Rows are created through the single-argument
 * onCreateViewHolder that CombinedRecycleViewAdapters uses.
 */
package com.dravitia.designforce.adapters;

import android.app.Activity;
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

public class AccountTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {

    @NonNull
    final Context context;
    @NonNull
    final AccountTabClickListener clickListener;


    /**
     * The Activity serves as the Context for inflating rows.
     */
    public static AccountTabAdapter create(@NonNull Activity activity, @NonNull AccountTabClickListener clickListener) {
        return new AccountTabAdapter(activity, clickListener);
    }

    public AccountTabAdapter(@NonNull Context context, @NonNull AccountTabClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.account_tab, parent, false);
        return new AccountTabCellHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean isAdmin = LocalTeamData.isCurrentUserAdmin();

        // Non-admins don't see the "Team" tab, so skip over it
        int newPosition = position;
        // Example for a non-admin: position 0 stays 0 ("My Posts"), 1 becomes 2 ("Connect
        // Accounts"), and 2 becomes 3 ("Settings"). For admins, positions equal tab indexes.
        if (!isAdmin && newPosition >= 1) {
            newPosition++;
        }

        final AccountTabCellHolder cellHolder = (AccountTabCellHolder) holder;
        // A new listener is attached on every bind, so a recycled holder reports the tab it shows
        // now rather than the one it showed before.
        cellHolder.setOnClickListener(new AccountTabAdapterClickListener(clickListener, newPosition));

        switch (newPosition) {
            case 0:
                cellHolder.tvAccountTabCell.setText("My Posts");
                cellHolder.ivAccountTabCell.setImageResource(R.drawable.icon_my_posts);
                break;
            case 1:
                cellHolder.tvAccountTabCell.setText("Team");
                cellHolder.ivAccountTabCell.setImageResource(R.drawable.icon_team);
                break;
            case 2:
                cellHolder.tvAccountTabCell.setText("Connect Accounts");
                cellHolder.ivAccountTabCell.setImageResource(R.drawable.icon_connect_accounts);
                break;
            case 3:
                cellHolder.tvAccountTabCell.setText("Settings");
                cellHolder.ivAccountTabCell.setImageResource(R.drawable.icon_settings);
                break;
        }
    }

    @Override
    public int getItemCount() {
        boolean isAdmin = LocalTeamData.isCurrentUserAdmin();

        // Four rows including "Team" for admins, three otherwise; this matches the remapping in
        // onBindViewHolder.
        return isAdmin ? 4 : 3;
    }

    /**
     * Receives the fixed tab index from 0 to 3, the same whether or not the "Team" row is shown.
     * For example, "Settings" is always 3.
     */
    public interface AccountTabClickListener {
        void onTabClicked(Integer tabIndex);
    }


    protected class AccountTabCellHolder extends RecyclerView.ViewHolder {
        @NonNull
        protected final View clickableView;
        @NonNull
        private final AccountTabClickListener clickListener;

        public ImageView ivAccountTabCell;
        public TextView tvAccountTabCell;

        public AccountTabCellHolder(View itemView, AccountTabClickListener clickListener) {
            super(itemView);
            clickableView = itemView;
            this.clickListener = clickListener;

            ivAccountTabCell = (ImageView) itemView.findViewById(R.id.iv_accountTabCell);
            tvAccountTabCell = (TextView) itemView.findViewById(R.id.tv_accountTabCell);
        }

        public void setOnClickListener(AccountTabAdapterClickListener onClickListener) {
            clickableView.setOnClickListener(onClickListener);
        }
    }


    /**
     * Captures the tab index at bind time, so a click reports the tab that was bound rather than
     * the row's current adapter position.
     */
    private static class AccountTabAdapterClickListener implements View.OnClickListener {
        @NonNull
        private final AccountTabClickListener clickListener;

        private Integer tabIndex;

        public AccountTabAdapterClickListener(@NonNull AccountTabClickListener clickListener, Integer tabIndex) {
            this.clickListener = clickListener;
            this.tabIndex = tabIndex;
        }

        @Override
        public void onClick(View v) {
            clickListener.onTabClicked(tabIndex);
        }
    }
}
