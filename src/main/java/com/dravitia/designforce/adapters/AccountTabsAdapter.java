/*
 * Wraps the account tab list as a single row in an outer list. Its one holder inflates a layout
 * containing a nested RecyclerView, fills it with AccountTabAdapter through
 * CombinedRecycleViewAdapters in a one-column grid with dividers, and fixes the nested list's
 * height so every tab row shows. All setup happens in the holder's constructor; binding does
 * nothing.
 */
package com.dravitia.designforce.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.fragment.TableViewDivider;

public class AccountTabsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {

    @NonNull
    final Context context;
    @NonNull
    final AccountTabAdapter.AccountTabClickListener clickListener;


    public static AccountTabsAdapter create(@NonNull Activity activity, @NonNull AccountTabAdapter.AccountTabClickListener clickListener) {
        return new AccountTabsAdapter(activity, clickListener);
    }

    public AccountTabsAdapter(@NonNull Context context, @NonNull AccountTabAdapter.AccountTabClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.account_tabs_view, parent, false);
        return new AccountTabsCellHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Always one row, which holds the whole nested tab list.
        return 1;
    }

    protected class AccountTabsCellHolder extends RecyclerView.ViewHolder {
        @NonNull
        protected final View clickableView;
        @NonNull
        private final AccountTabAdapter.AccountTabClickListener clickListener;

        RecyclerView recyclerView;
        AccountTabAdapter accountTabAdapter;
        RecyclerView.Adapter adapter;


        public AccountTabsCellHolder(View itemView, AccountTabAdapter.AccountTabClickListener clickListener) {
            super(itemView);
            clickableView = itemView;
            this.clickListener = clickListener;

            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);

            // Casts the outer adapter's context to Activity. create() supplies an Activity, but
            // the public constructor accepts any Context.
            accountTabAdapter = AccountTabAdapter.create((Activity) context, clickListener);
            recyclerView.addItemDecoration(new TableViewDivider());
            // Wrapping the adapter in CombinedRecycleViewAdapters means rows are created through
            // AccountTabAdapter's single-argument onCreateViewHolder.
            adapter = new CombinedRecycleViewAdapters(new SingleTypeRecyclerViewAdapter[]{accountTabAdapter});

            // A span count of 1 gives each tab a full-width row, like a plain vertical list.
            GridLayoutManager layoutManager = new GridLayoutManager(AccountTabsAdapter.this.context, 1);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);

            float scale = context.getResources().getDisplayMetrics().density;

            // Size the list to fit all rows plus the dividers between them
            boolean isAdmin = LocalTeamData.isCurrentUserAdmin();
            // Must agree with AccountTabAdapter.getItemCount(): 4 rows for admins and 3 otherwise,
            // or the height below will not fit the rows.
            int numRows = isAdmin ? 4 : 3;
            int padding = 2;
            int rowHeight = 50;

            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            // Converts dp to pixels: rows × 50dp plus (rows − 1) × 2dp of dividers. For example,
            // an admin at density 2.0 gets 4·50·2 + 3·2·2 = 412 px, and a non-admin at 1.5 gets
            // 225 + 6 = 231 px.
            params.height = (int)((numRows * rowHeight * scale) + ((numRows - 1) * padding * scale));
            recyclerView.setLayoutParams(params);
        }

    }

}
