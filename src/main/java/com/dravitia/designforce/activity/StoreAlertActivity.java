/*
 * Shows a payment alert in a layout chosen by the caller and returns a result code describing how
 * it closed. onCreate picks the layout, binds the views, registers three local broadcast receivers
 * for store events and loads the current team's price tier and purchase type from Realm.
 * updatePriceButton then sets the button's text and loading state from the StoreManager's product
 * data. Tapping pay starts the purchase; success arrives as a broadcast and closes the alert with
 * RESULT_PAID, while a failure or newly read products redraw the button.
 */
package com.dravitia.designforce.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.dravitia.designforce.R;
import com.dravitia.designforce.common.models.local.LocalTeamData;
import com.dravitia.designforce.iab.store.StoreManager;
import com.dravitia.designforce.utils.BroadcastUtils;
import com.dravitia.designforce.utils.KeenHelper;
import com.dravitia.designforce.utils.ResourcesUtils;

import io.realm.Realm;

/**
 * The base class for the store alerts.
 */
public class StoreAlertActivity extends Activity {
    private static final String TAG = "StoreAlertActivity";

    /**
     * Extra keys written by start and read by getLayoutId and onCreate.
     */
    protected static final String INTENT_EXTRA_LAYOUT_ID = "layoutId";
    protected static final String INTENT_EXTRA_CAN_CANCEL = "canCancel";

    // The request code for the purchase flow.
    private static final int REQUEST_CODE_PURCHASE = 1;

    // The activity result codes.
    public static final int RESULT_CANCELED = 0;
    /**
     * RESULT_EXIT_APP is returned on Back when cancelling is not allowed, RESULT_PAID after the
     * purchase-succeeded broadcast, and RESULT_CUSTOM_1 from the optional custom view.
     */
    public static final int RESULT_EXIT_APP = 1;
    public static final int RESULT_PAID = 2;

    public static final int RESULT_CUSTOM_1 = 3;

    // The pay button.
    @InjectView(R.id.expired_payment_pay_button) TextView payButton;

    // The loading indicator.
    @InjectView(R.id.expired_payment_loading_indicator) View loadingIndicator;

    @Nullable
    protected BroadcastReceiver readProductsBroadcastReceiver;
    @Nullable
    protected BroadcastReceiver purchaseSucceededBroadcastReceiver;
    @Nullable
    protected BroadcastReceiver purchaseFailedBroadcastReceiver;

    // Instance fields.
    protected String teamId;
    /**
     * getPaymentInfo resets these to 0 and NONE and then fills them from the current team; teamId
     * stays null when there is no team.
     */
    protected int priceTier;
    protected StoreManager.StorePurchaseType purchaseType;
    /**
     * Set in onCreate; it decides both tap-outside dismissal and which result Back returns.
     */
    private boolean canCancel;

    // Whether the product details were already requested.
    private boolean hasRequestedToRefreshProduct;

    /**
     * The result reaches the caller's onActivityResult under requestCode, and the layout must
     * contain the three ids the view injector requires.
     */
    public static void start(Activity activity, int requestCode, @LayoutRes int layoutId, boolean canCancel) {
        Intent intent = new Intent(activity, StoreAlertActivity.class);

        intent.putExtra(INTENT_EXTRA_LAYOUT_ID, layoutId);
        intent.putExtra(INTENT_EXTRA_CAN_CANCEL, canCancel);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());
        ButterKnife.inject(this);

        Intent intent = getIntent();
        // With no intent or no extra the alert can be cancelled; only an explicit false makes it
        // mandatory.
        canCancel = intent == null || intent.getBooleanExtra(INTENT_EXTRA_CAN_CANCEL, true);
        setFinishOnTouchOutside(canCancel);

        setBroadcastReceivers();

        getPaymentInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeenHelper.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Receivers are unregistered first, so no store broadcast reaches the alert while it is
        // torn down.
        releaseBroadcastReceivers();
        super.onDestroy();
        BroadcastUtils.onActivityClosed(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the purchase request code is forwarded to the StoreManager; other results are
        // ignored.
        switch (requestCode) {
            case REQUEST_CODE_PURCHASE:
                StoreManager.getInstance(this).handleActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Falls back to the expired-user payment layout when there is no intent or no layout extra.
     */
    private @LayoutRes int getLayoutId() {
        @LayoutRes int layoutId = R.layout.alert_expired_user_payment;

        Intent intent = getIntent();
        if (intent == null) {
            Log.w(TAG, "No layout was provided. Using the user expired layout instead.");
        } else {
            layoutId = intent.getIntExtra(INTENT_EXTRA_LAYOUT_ID, R.layout.alert_expired_user_payment);
        }

        return layoutId;
    }

    @Override
    public void onBackPressed() {
        // A cancellable alert returns RESULT_CANCELED; a mandatory one returns RESULT_EXIT_APP
        // with the exit transition switched off.
        if (canCancel) {
            dismiss(RESULT_CANCELED);
        } else {
            dismiss(RESULT_EXIT_APP);
            // Disable the transition animation when exiting the app.
            overridePendingTransition(0, 0);
        }
    }

    // Actions

    /**
     * Pays for the subscription update.
     */
    @OnClick(R.id.expired_payment_pay_button) void startPayment() {
        // Update the loading state.
        setPayButtonLoading();
        // The second argument 1 equals REQUEST_CODE_PURCHASE, the only request code
        // onActivityResult passes to the StoreManager. Only a false result restores the button
        // here; success is handled by the purchase-succeeded broadcast.
        StoreManager.getInstance(this).purchase(this, 1, purchaseType, priceTier, teamId, new ICallbackResult<Boolean>() {
            @Override
            public void resultReceived(Boolean isSuccess, Exception e) {
                if (!isSuccess) {
                    setPayButtonSolid();
                }
            }
        });
    }

    @OnClick(R.id.expired_payment_custom_result_1)
    void navigate1() {
        dismiss(RESULT_CUSTOM_1);
    }

    /**
     * setResult comes before finish so the caller receives the code.
     */
    void dismiss(int result) {
        setResult(result);
        finish();
    }

    // Interface

    /**
     * Sets the pay button loading state based on the state of the store.
     */
    protected void setPayButtonLoadingState() {
        // Store state 1 keeps the button in its loading state; every other state re-enables it.
        switch(StoreManager.getInstance(this).getState()) {
            case 1:
                Log.d(TAG, "The user is making a purchase, so the pay button shows it is loading.");
                setPayButtonLoading();
                break;
            default:
                setPayButtonSolid();
                break;
        }
    }

    /**
     * Sets the pay button as loading state.
     */
    protected void setPayButtonLoading() {
        // Set the pay button state.
        payButton.setTextColor(ResourcesUtils.getColor(this, R.color.BrandrBlue));
        // A disabled button cannot start a second purchase while one is loading.
        payButton.setEnabled(false);
        // Show the loading indicator.
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the pay button as solid state.
     */
    protected void setPayButtonSolid() {
        // Set the pay button state.
        payButton.setTextColor(ResourcesUtils.getColor(this, R.color.White));
        payButton.setEnabled(true);
        // Hide the loading indicator.
        loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Sets the broadcast receivers.
     */
    private void setBroadcastReceivers() {
        // Each receiver is kept in a field so releaseBroadcastReceivers can unregister exactly the
        // instances registered here.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);

        // The read products broadcast.
        readProductsBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updatePriceButton();
            }
        };
        // A products-read broadcast redraws the price, which also covers the refresh that
        // updatePriceButton may request.
        localBroadcastManager.registerReceiver(
                readProductsBroadcastReceiver,
                new IntentFilter("storeReadProductsNotification"));

        // The purchase suceeded broadcast.
        purchaseSucceededBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onPurchaseSucceeded();
            }
        };
        localBroadcastManager.registerReceiver(
                purchaseSucceededBroadcastReceiver,
                new IntentFilter("kStorePurchaseSucceededNotification"));

        // The purchase failed broadcast.
        purchaseFailedBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onPurchaseFailed();
            }
        };
        localBroadcastManager.registerReceiver(
                purchaseFailedBroadcastReceiver,
                new IntentFilter("StorePurchaseReceiptFailedNotification"));
    }

    /**
     * Removes broadcast receivers.
     */
    private void releaseBroadcastReceivers() {
        // Each field is set to null after unregistering, so a second call does nothing.
        if (purchaseFailedBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(purchaseFailedBroadcastReceiver);
            purchaseFailedBroadcastReceiver = null;
        }
        if (purchaseSucceededBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(purchaseSucceededBroadcastReceiver);
            purchaseSucceededBroadcastReceiver = null;
        }
        if (readProductsBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(readProductsBroadcastReceiver);
            readProductsBroadcastReceiver = null;
        }
    }

    private void onPurchaseSucceeded() {
        dismiss(RESULT_PAID);
    }

    /**
     * A failed purchase redraws the button from the current product data instead of closing, so
     * payment can be tried again.
     */
    private void onPurchaseFailed() {
        updatePriceButton();
    }

    /**
     * Gets the payment information.
     */
    protected void getPaymentInfo() {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            LocalTeamData team = LocalTeamData.getCurrentTeam(realm);

            // Defaults are set before the lookup, so with no team the NONE branch later shows the
            // default title.
            priceTier = 0;
            purchaseType = StoreManager.StorePurchaseType.NONE;

            if (team != null) {
                teamId = team.getObjectId();

                priceTier = LocalTeamData.getPurchaseTierToUpgrade(team);
                purchaseType = LocalTeamData.getPurchaseTypeToUpgrade(team);
            } else {
                Log.e(TAG, "We need a team in order to make a payment for the team.");
                // Close the alert.
                dismiss(RESULT_CANCELED);
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

        // Runs after the finally has closed Realm, and also when dismiss was already called
        // because there is no team.
        updatePriceButton();
    }

    protected void updatePriceButton() {
        // Update the price of the button.
        if (purchaseType != null) {
            // NONE shows a default title on an enabled button. For other types, a known price
            // string is shown with the store's current loading state. When there is no string, the
            // first attempt asks the store to refresh the product and waits with the button
            // loading, and a later miss logs an error and re-enables the button.
            // hasRequestedToRefreshProduct is never reset, so each alert requests at most one
            // refresh.
            switch (purchaseType) {
                case NONE:
                    setPayButtonSolid();
                    payButton.setText(R.string.paygate_pay_button_default_title);
                    break;
                default:
                    String priceString = StoreManager.getInstance(this).getUpgradePriceStringForType(purchaseType, priceTier);
                    if (priceString != null) {
                        setPayButtonLoadingState();
                        payButton.setText(priceString);
                    } else {
                        setPayButtonLoading();
                        if (!hasRequestedToRefreshProduct) {
                            Log.w(TAG, "Missing the product information for purchase type " + purchaseType + " and tier " + priceTier + ". Will request to download the product information specifically.");
                            hasRequestedToRefreshProduct = true;
                            StoreManager.getInstance(this).refreshProductDetails(purchaseType, priceTier);
                        } else {
                            Log.e(TAG, "Failed to get the product information for purchase type " + purchaseType + " and tier " + priceTier);
                            setPayButtonSolid();
                        }
                    }
                    break;
            }
        }
    }

}
