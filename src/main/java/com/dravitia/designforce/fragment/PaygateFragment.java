/*
 * Runs a payment screen whose button price and action depend on a purchase type and price tier.
 * These come from the current link's team when it can be pinned, otherwise from the link itself
 * with the PARTNER type. Receivers registered in onCreate and removed in onDestroy react to store
 * broadcasts: a product list read refreshes the button, a success reports the SKU and continues
 * setup, and a failure resets the button. Pressing the button either continues straight to account
 * or team setup for NONE, or starts a store purchase whose activity result is passed back to
 * StoreManager. The overflow menu offers switching teams, logging in or cancelling, depending on
 * login state.
 */
package com.dravitia.designforce.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.dravitia.designforce.R;
import com.dravitia.designforce.activity.LoginActivity;
import com.dravitia.designforce.activity.TeamSelectActivity;
import com.dravitia.designforce.common.models.local.LocalDataManager;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.common.models.local.LocalUserData;
import com.dravitia.designforce.common.models.local.LocalUserDataManager;
import com.dravitia.designforce.iab.store.StoreManager;
import com.dravitia.designforce.utils.ResourcesUtils;
import com.parse.ParseObject;

import io.realm.Realm;

public class PaygateFragment extends JoinBranchInviteFragment {
    /**
     * Passed to storeManager.purchase, and matched in onActivityResult to decide which results go
     * to the store.
     */
    protected static final int PURCHASE_FRAGMENT_REQUEST_CODE = 1;
    private static final String TAG = "PaygateFragment";

    @InjectView(R.id.btnPurchase)
    TextView btnPurchase;
    @InjectView(R.id.loadingView)
    View loadingView;

    @Nullable
    protected BroadcastReceiver readProductsBroadcastReceiver;
    @Nullable
    protected BroadcastReceiver purchaseSucceededBroadcastReceiver;
    @Nullable
    protected ParseObject link;
    @Nullable
    protected BroadcastReceiver purchaseFailedBroadcastReceiver;
    /**
     * Set the first time a price is missing, so refreshProductDetails is requested at most once
     * per fragment; a later miss only logs an error.
     */
    protected boolean hasRequestedToRefreshProduct = false;
    private int priceTier;
    /**
     * Set in onFragmentSetup. If neither a team nor a link exists, it stays null and
     * updatePriceButton leaves the button as it is.
     */
    private StoreManager.StorePurchaseType purchaseType;

    /**
     * NONE needs no payment, so it skips the store and goes on to account or team setup; every
     * other type starts a purchase.
     */
    @OnClick(R.id.btnPurchase)
    public void onPurchasePressed() {
        switch (purchaseType) {
            case NONE: {
                handlePurchased();
                break;
            }
            default: {
                startPurchase();
                break;
            }
        }
    }

    @Override
    public void onFragmentSetup(Bundle savedInstanceState) {
        super.onFragmentSetup(savedInstanceState);

        LocalTeamData team = null;
        Realm realm = null;
        // The Realm instance is closed in the finally block even if reading the link or pinning
        // the team throws. The team's upgrade tier and type take precedence over the link's own
        // priceTier.
        try {
            realm = Realm.getDefaultInstance();

            link = LocalDataManager.getCurrentLink();

            if (link != null) {
                ParseObject teamParseObject = link.getParseObject("team");
                if (teamParseObject != null) {
                    team = LocalTeamData.pin(realm, teamParseObject);
                }
            }

            if (team != null) {
                this.priceTier = LocalTeamData.getPurchaseTierToUpgrade(team);
                this.purchaseType = LocalTeamData.getPurchaseTypeToUpgrade(team);
            }
            else if (link != null) {
                this.priceTier = link.getInt("priceTier");
                this.purchaseType = StoreManager.StorePurchaseType.PARTNER;
            }
            else {
                Log.e(TAG, "No team present and no link present. Don't know how to continue.");
            }
        }
        finally {
            if (realm != null) {
                realm.close();
            }
        }

        updatePriceButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with PURCHASE_FRAGMENT_REQUEST_CODE are handed to StoreManager; other codes
        // get only the base class call above.
        switch (requestCode) {
            case PURCHASE_FRAGMENT_REQUEST_CODE: {
                StoreManager.getInstance(getActivity()).handleActivityResult(requestCode, resultCode, data);
                break;
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_paygate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The three receivers match store notifications by action string, so these strings must
        // equal the ones the store broadcasts. They are removed in onDestroy, so they stay
        // registered for the whole fragment lifetime, not only while its view exists.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        readProductsBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PaygateFragment.this.updatePriceButton();
            }
        };
        localBroadcastManager.registerReceiver(readProductsBroadcastReceiver, new IntentFilter("storeReadProductsNotification"));

        purchaseSucceededBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PaygateFragment.this.onPurchaseSucceeded(intent);
            }
        };
        localBroadcastManager.registerReceiver(purchaseSucceededBroadcastReceiver, new IntentFilter("kStorePurchaseSucceededNotification"));

        purchaseFailedBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PaygateFragment.this.onPurchaseFailed();
            }
        };
        localBroadcastManager.registerReceiver(purchaseFailedBroadcastReceiver, new IntentFilter("StorePurchaseReceiptFailedNotification"));
    }

    @Override
    public void onDestroy() {

        // Each receiver is unregistered and cleared, and the null checks skip any receiver that
        // was never created.
        if (purchaseFailedBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(purchaseFailedBroadcastReceiver);
            purchaseFailedBroadcastReceiver = null;
        }

        if (purchaseSucceededBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(purchaseSucceededBroadcastReceiver);
            purchaseSucceededBroadcastReceiver = null;
        }

        if (readProductsBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(readProductsBroadcastReceiver);
            readProductsBroadcastReceiver = null;
        }

        super.onDestroy();
    }

    @Override
    protected String onSetTitle() {
        return null;
    }

    protected void setPayButtonLoadingState() {
        StoreManager storeManager = StoreManager.getInstance(getActivity());
        // A store state of 1 is the case treated as a purchase under way, so the button shows
        // loading; any other state leaves it usable.
        switch (storeManager.getState()) {
            case 1: {
                Log.d(TAG, "The user is making a purchase, so the pay button shows it is loading.");
                setPayButtonLoading();
                break;
            }
            default: {
                setPayButtonSolid();
                break;
            }
        }
    }

    /**
     * Disabling the button stops a second purchase from starting while the loading view is shown.
     */
    protected void setPayButtonLoading() {
        this.btnPurchase.setTextColor(ResourcesUtils.getColor(getContext(), R.color.BrandrBlue));
        this.loadingView.setVisibility(View.VISIBLE);
        this.btnPurchase.setEnabled(false);
    }

    protected void setPayButtonSolid() {
        this.btnPurchase.setTextColor(ResourcesUtils.getColor(getContext(), R.color.White));
        this.loadingView.setVisibility(View.GONE);
        this.btnPurchase.setEnabled(true);
    }

    /**
     * For a paid type there are three outcomes. A known price becomes the button text. A missing
     * price shows loading and asks the store once for that product, and the read-products
     * broadcast then calls this method again. A price that is still missing logs an error and
     * keeps the button loading. For example, PARTNER at tier 2 with no price yet triggers a single
     * refreshProductDetails(PARTNER, 2).
     */
    protected void updatePriceButton() {
        if (this.purchaseType != null) {
            switch (this.purchaseType) {
                case NONE: {
                    setPayButtonSolid();
                    this.btnPurchase.setText(R.string.paygate_pay_button_default_title);
                    break;
                }
                default: {
                    final String upgradePrice = StoreManager.getInstance(getContext()).getUpgradePriceStringForType(this.purchaseType, this.priceTier);
                    if (upgradePrice != null) {
                        setPayButtonLoadingState();
                        this.btnPurchase.setText(upgradePrice);
                    }
                    else {
                        setPayButtonLoading();

                        if (!hasRequestedToRefreshProduct) {
                            Log.w(TAG, "Missing the product information for purchase type " + this.purchaseType + " and tier " + this.priceTier + ". Will request to download the product information specifically.");
                            hasRequestedToRefreshProduct = true;
                            StoreManager.getInstance(getContext()).refreshProductDetails(this.purchaseType, this.priceTier);
                        }
                        else {
                            Log.e(TAG, "Failed to get the product information for purchase type " + this.purchaseType + " and tier " + this.priceTier);
                        }
                    }
                    break;
                }
            }
        }
    }

    protected void startPurchase() {

        switch (this.purchaseType) {
            case NONE: {
                handlePurchased();
                break;
            }
            default: {
                // Buying needs the store to have read its products first; teamId comes from the
                // base class.
                StoreManager storeManager = StoreManager.getInstance(getContext());
                if (storeManager.hasReadProducts()) {
                    Log.d(TAG, "Starting a purchase...");
                    setPayButtonLoading();
                    storeManager.purchase(getActivity(), PURCHASE_FRAGMENT_REQUEST_CODE, purchaseType, priceTier, teamId, new ICallbackResult<Boolean>() {
                        @Override
                        public void resultReceived(Boolean result, Exception error) {
                            Log.d(TAG, "Purchase started. Did launch purchase flow? " + result);
                            // A false result means no purchase flow was launched, so the button is
                            // restored. Otherwise it stays loading until a success or failure
                            // broadcast resets it.
                            if (!result) {
                                setPayButtonSolid();
                            }
                        }
                    });
                }
                else {
                    // The products haven't been read yet; try to download them now.
                    if (storeManager.didConnectFail()) {
                        storeManager.showFailedMessage();
                        setPayButtonSolid();
                    }
                    else {
                        // Asks for a product refresh. In both branches the button is reset, so a
                        // later press can try again.
                        storeManager.refreshProgramDetailsIfNeeded();
                        setPayButtonSolid();
                    }
                }

                break;
            }
        }
    }

    /**
     * NONE has no break, so it falls into the ENTERPRISE_USER branch: a logged-in user joins the
     * team directly, and anyone else gets account creation with the same listener. SMB only logs
     * an error, PARTNER opens team creation with a cancel button in place of back, and other types
     * do nothing.
     */
    protected void handlePurchased() {
        switch (this.purchaseType) {
            case NONE: {
                // Next, they need an account.
                // Push them to the create account
            }
            case ENTERPRISE_USER: {
                if (LocalUserData.isCurrentUserLoggedIn()) {
                    this.loginJoinListener.joinTeam();
                }
                else {
                    // Go to the create account fragment, with the team already set up.
                    CreateAccountFragment createAccountFragment = new CreateAccountFragment();
                    createAccountFragment.setLoginJoinListener(this.loginJoinListener);
                    addFragment(createAccountFragment);
                }
                break;
            }
            case SMB: {
                // This is really, really, really bad.
                Log.e(TAG, "WE SHOULDN'T HAVE BEEN ON THIS SCREEN WITH A SMB TYPE PAYMENT");
                break;
            }
            case PARTNER: {
                CreateTeamFragment createTeamFragment = new CreateTeamFragment();
                createTeamFragment.setLoginJoinListener(loginJoinListener);
                createTeamFragment.setReplaceBackButtonWithCancel(true);
                addFragment(createTeamFragment);
                break;
            }
            default: {
                break;
            }
        }
    }

    protected void onPurchaseSucceeded(@Nullable Intent intent) {
        Log.d(TAG, "Purchase succeeded.");
        // Only an intent that carries a productId extra counts as a purchase. Pending join invites
        // and requests are cleared, the SKU goes to the listener, and handlePurchased continues
        // setup.
        if (intent != null) {
            String productSku = intent.getStringExtra("productId");
            if (productSku != null) {
                Log.d(TAG, "Purchased " + productSku);
                LocalDataManager.deleteAllJoinInviteAndRequest();
                this.loginJoinListener.onPaymentMade(productSku);
                handlePurchased();
            }
            else {
                Log.e(TAG, "Failed to get purchase, event though the purchase event was called.");
            }
        }
        else {
            Log.e(TAG, "Could not handle the purchase because no intent was passed.");
        }
        // The button is reset on every path, whether or not the purchase could be handled.
        setPayButtonSolid();
    }

    /**
     * Resets the button first, then calls updatePriceButton, which may show loading again if the
     * price is still unknown.
     */
    protected void onPurchaseFailed() {
        setPayButtonSolid();
        updatePriceButton();
    }

    protected void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
        // Finishing the host activity means back does not return to this screen.
        getActivity().finish();
    }

    @Override
    protected void showOverflowMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(getContext(), v);
        popupMenu.inflate(R.menu.paygate_menu);

        // Switch team shows only when logged in, and login only when logged out. Cancel shows only
        // when logged out and a non-empty current team id exists.
        boolean isLoggedIn = LocalUserData.isCurrentUserLoggedIn();
        String curTeamId = LocalTeamData.getCurrentTeamId();
        boolean hasCurTeam = curTeamId != null && curTeamId.length() > 0;

        Menu menu = popupMenu.getMenu();
        menu.findItem(R.id.paygate_switch_team).setVisible(isLoggedIn);
        menu.findItem(R.id.paygate_login).setVisible(!isLoggedIn);
        menu.findItem(R.id.paygate_cancel).setVisible(!isLoggedIn && hasCurTeam);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean handled;
                switch (item.getItemId()) {
                    case R.id.paygate_switch_team: {
                        switchTeams();
                        handled = true;
                        break;
                    }
                    case R.id.paygate_login: {
                        LoginFragment loginFragment = new LoginFragment();
                        loginFragment.setLoginJoinListener(loginJoinListener);
                        addFragment(loginFragment);
                        handled = true;
                        break;
                    }
                    case R.id.paygate_cancel: {
                        cancel();
                        handled = true;
                        break;
                    }
                    default: {
                        // Unknown ids return false, which leaves the click unhandled.
                        handled = false;
                        break;
                    }
                }

                return handled;
            }
        });
        popupMenu.show();
    }

    protected void switchTeams() {
        // Clears pending join invites and requests before sending the user back to team selection.
        LocalDataManager.deleteAllJoinInviteAndRequest();
        // Back to the select teams screen
        Intent intent = new Intent(getActivity(), TeamSelectActivity.class);
        launchActivity(intent);
    }

    /**
     * Drops the pending team payment by clearing join data, logs the user out, and then hands off
     * to LoginActivity to choose the next screen.
     */
    protected void cancel() {
        // Dismiss current team payment.
        LocalDataManager.deleteAllJoinInviteAndRequest();
        LocalUserDataManager.logOut();
        // Back to the login screen.
        LoginActivity.launchNextActivity(getActivity());
    }
}
