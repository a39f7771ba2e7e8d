/*
 * Supplies one fixed footer row whose button calls
 * ConnectAccountsClickListener.onConnectAccountClicked. There is no per-row data, so binding does
 * nothing.
 */
package com.dravitia.designforce.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dravitia.designforce.R;

public class ConnectAccountsFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SingleTypeRecyclerViewAdapter {

    final Context mContext;
    final ConnectAccountsClickListener mClickListener;

    public interface ConnectAccountsClickListener {
        void onConnectAccountClicked();
    }

    /**
     * The listener is not checked for null here. A null listener only fails when the button is
     * tapped.
     */
    public ConnectAccountsFooterAdapter(Context context, ConnectAccountsClickListener clickListener) {
        mContext = context;
        mClickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent, 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.connect_accounts_footer, parent, false);
        return new ConnectAccountsFooterHolder(root, mClickListener);
    }

    /**
     * Nothing differs between binds. All wiring happens once, in the holder's constructor.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the adapter is combined with.
        return 1;
    }

    protected class ConnectAccountsFooterHolder extends RecyclerView.ViewHolder {

        private Button btnConnectAccount;
        private ConnectAccountsClickListener mClickListener;

        public ConnectAccountsFooterHolder(View root, ConnectAccountsClickListener clickListener) {
            super(root);

            btnConnectAccount = (Button) itemView.findViewById(R.id.btn_connect_account);
            mClickListener = clickListener;

            // Attached once when the holder is created. The adapter's listener is final, so a
            // recycled footer holder still calls the right one.
            btnConnectAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onConnectAccountClicked();
                }
            });

        }

    }
}
