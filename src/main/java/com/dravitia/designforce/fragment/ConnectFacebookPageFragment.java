/*
 * Lists Facebook pages in a RecyclerView and activates the one the user taps. Setup creates the
 * adapter, routes its clicks to activateFacebookPage and shows a placeholder when the adapter has
 * no items. When activation finishes, successfully or not, the result and error go to the callback
 * given to setOnFacebookPageConnected, and the fragment then navigates back.
 */
package com.dravitia.designforce.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bolts.Continuation;
import bolts.Task;

import butterknife.InjectView;

import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.jalnovik.androidstudioeditor.utils.ui.UiUtils;
import com.dravitia.designforce.R;
import com.dravitia.designforce.adapters.ConnectFacebookPageAdapter;
import com.dravitia.designforce.common.models.local.LocalSocialAccountData;

public class ConnectFacebookPageFragment extends FragmentBase {

    @InjectView(R.id.rvConnectFacebookPage)
    RecyclerView facebookPagesView;

    @Nullable
    ConnectFacebookPageAdapter connectFacebookPageAdapter;

    @InjectView(R.id.view_connect_facebook_page_none_to_choose)
    View viewNoFacebookPages;

    @Nullable
    private ICallbackResult<String> onFacebookPageConnected;

    @Override
    public void onFragmentSetup(Bundle saveInstanceState) {
        connectFacebookPageAdapter = new ConnectFacebookPageAdapter(getContext(), null);

        connectFacebookPageAdapter.setOnFacebookPageClickListener(new ConnectFacebookPageAdapter.OnFacebookPageClickListener() {
            @Override
            public void onClick(@NonNull String facebookPageAccountId) {
                activateFacebookPage(facebookPageAccountId);
            }
        });

        facebookPagesView.setLayoutManager(new LinearLayoutManager(getActivity()));
        facebookPagesView.setHasFixedSize(true);
        facebookPagesView.setAdapter(connectFacebookPageAdapter);
        facebookPagesView.addItemDecoration(new TableViewDivider());

        // The placeholder is decided once, from the item count at setup, and is not updated later
        // in this class.
        refreshHasFacebookPages();
    }

    private void refreshHasFacebookPages() {
        if (connectFacebookPageAdapter != null) {
            // A count of zero shows the placeholder; any other count hides it.
            setHasFacebookPages(connectFacebookPageAdapter.getItemCount() != 0);
        }
    }

    private void activateFacebookPage(@NonNull String facebookPageAccountId) {
        // continueWith runs on success and on failure, so the callback gets either a result or an
        // error.
        LocalSocialAccountData.activateAccount(facebookPageAccountId).continueWith(new Continuation<String, Void>() {

            @Override
            public Void then(Task<String> task) throws Exception {

                if (onFacebookPageConnected != null) {
                    onFacebookPageConnected.resultReceived(task.getResult(), task.getError());
                }
                // The continuation may run off the main thread, so navigation back is posted to
                // the UI thread.
                UiUtils.postOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        back();
                    }
                });
                return null;
            }

        });
    }

    private void setHasFacebookPages(final boolean hasFacebookPages) {
        final int noPagesVisibility;
        if (hasFacebookPages) {
            noPagesVisibility = View.GONE;
        } else {
            noPagesVisibility = View.VISIBLE;
        }
        viewNoFacebookPages.setVisibility(noPagesVisibility);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_connect_facebook_page;
    }

    @Override
    protected String onSetTitle() {
        return "";
    }

    /**
     * Must be set before a page is tapped for the activation result to be delivered; null turns
     * delivery off.
     */
    public void setOnFacebookPageConnected(@Nullable ICallbackResult<String> onFacebookPageConnected) {
        this.onFacebookPageConnected = onFacebookPageConnected;
    }

}
