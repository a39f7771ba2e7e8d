package com.dravitia.designforce.iab.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.dravitia.designforce.iab.utils.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import billing.PlayBilling;

/**
 * The store: reads the subscriptions' prices and the owned purchases from Google Play's billing
 * service and runs purchases. Its work runs on the main thread after the call that asks for it,
 * and ends with a local broadcast: "storeReadProductsNotification" after products are read,
 * "kStorePurchaseSucceededNotification" (extra "productId") after a purchase went through and
 * "StorePurchaseReceiptFailedNotification" after one did not.
 */
public class StoreManager {
    private static final String TAG = "StoreManager";

    private static final String READ_PRODUCTS_NOTIFICATION = "storeReadProductsNotification";
    private static final String PURCHASE_SUCCEEDED_NOTIFICATION = "kStorePurchaseSucceededNotification";
    private static final String PURCHASE_FAILED_NOTIFICATION = "StorePurchaseReceiptFailedNotification";

    private static final int STATE_IDLE = 0;
    private static final int STATE_PURCHASING = 1;

    /**
     * What a team's upgrade is bought as. Each type but NONE has a subscription per price tier.
     */
    public enum StorePurchaseType {
        NONE,
        ENTERPRISE_USER,
        SMB,
        PARTNER
    }

    private static StoreManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    // The products whose details are read, and the prices of those the service sells.
    private final Set<String> productIds = new LinkedHashSet<>();
    private final Map<String, String> prices = new HashMap<>();
    // The owned purchases by product id.
    private final Map<String, Purchase> purchases = new HashMap<>();

    private boolean isReadingProducts;
    private boolean hasReadProducts;
    private boolean didConnectFail;
    private int state = STATE_IDLE;
    private int purchaseRequestCode;

    /**
     * The application's store. It starts reading the owned purchases when it is made.
     */
    public static StoreManager getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new StoreManager(context.getApplicationContext());
        }
        return instance;
    }

    private StoreManager(@NonNull Context context) {
        this.context = context;
        readProducts();
    }

    /**
     * The subscription id of a purchase type and price tier, e.g. "smb_tier_10".
     */
    private static String getProductId(@NonNull StorePurchaseType purchaseType, int priceTier) {
        return purchaseType.name().toLowerCase(Locale.US) + "_tier_" + priceTier;
    }

    /**
     * Adds the purchase's fields to the parameters of a cloud call that joins a team with it.
     */
    public static void addPurchaseParameters(@NonNull Map<String, Object> options, @NonNull Purchase purchase) {
        options.put("productIdentifier", purchase.getSku());
        options.put("purchaseToken", purchase.getToken());
        options.put("packageName", purchase.getPackageName());
    }

    /**
     * 1 while a purchase is in progress, 0 otherwise.
     */
    public int getState() {
        return state;
    }

    public boolean hasReadProducts() {
        return hasReadProducts;
    }

    public boolean didConnectFail() {
        return didConnectFail;
    }

    public void showFailedMessage() {
        Toast.makeText(context, "Could not connect to Google Play. Please try again later.", Toast.LENGTH_LONG).show();
    }

    /**
     * The price of the type's subscription at the tier, or null until its details are read.
     */
    @Nullable
    public String getUpgradePriceStringForType(@NonNull StorePurchaseType purchaseType, int priceTier) {
        return prices.get(getProductId(purchaseType, priceTier));
    }

    /**
     * Reads the details of the type's subscription at the tier, along with those read before.
     */
    public void refreshProductDetails(@NonNull StorePurchaseType purchaseType, int priceTier) {
        productIds.add(getProductId(purchaseType, priceTier));
        readProducts();
    }

    /**
     * Reads the products again unless they were read.
     */
    public void refreshProgramDetailsIfNeeded() {
        if (!hasReadProducts) {
            readProducts();
        }
    }

    @Nullable
    public Purchase getPurchase(@NonNull String productId) {
        return purchases.get(productId);
    }

    public void refreshPurchases() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                readPurchases();
            }
        });
    }

    /**
     * Starts buying the type's subscription at the tier; its product must have been read. The
     * callback tells whether the purchase started; how it ends comes by broadcast.
     */
    public void purchase(@NonNull Activity activity, final int requestCode, @NonNull StorePurchaseType purchaseType, int priceTier, @Nullable String teamId, @NonNull ICallbackResult<Boolean> callback) {
        String productId = getProductId(purchaseType, priceTier);
        if (state == STATE_PURCHASING || !prices.containsKey(productId)) {
            Log.e(TAG, "Cannot start a purchase of " + productId + ": another purchase is in progress or the product is unknown.");
            callback.resultReceived(false, new Exception("Cannot start a purchase of " + productId));
            return;
        }

        final Intent result;
        try {
            result = PlayBilling.buy(context.getPackageName(), productId, teamId);
        } catch (JSONException e) {
            Log.e(TAG, "Failed to start a purchase of " + productId, e);
            callback.resultReceived(false, e);
            return;
        }
        state = STATE_PURCHASING;
        purchaseRequestCode = requestCode;
        callback.resultReceived(true, null);

        // Play's purchase screen would answer through the activity result. The billing service
        // here answers at once, and its answer is handled the same way.
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleActivityResult(requestCode, Activity.RESULT_OK, result);
            }
        });
    }

    /**
     * Ends the purchase in progress with the purchase screen's result. Returns false for a result
     * that is not the purchase's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (state != STATE_PURCHASING || requestCode != purchaseRequestCode) {
            return false;
        }
        state = STATE_IDLE;

        int responseCode = data == null ? PlayBilling.RESULT_ERROR : data.getIntExtra(PlayBilling.RESPONSE_CODE, PlayBilling.RESULT_ERROR);
        Purchase purchase = null;
        if (resultCode == Activity.RESULT_OK && responseCode == PlayBilling.RESULT_OK) {
            try {
                purchase = new Purchase(data.getStringExtra(PlayBilling.PURCHASE_DATA));
            } catch (JSONException e) {
                Log.e(TAG, "Failed to read the purchase.", e);
            }
        }

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        if (purchase != null) {
            purchases.put(purchase.getSku(), purchase);
            Intent intent = new Intent(PURCHASE_SUCCEEDED_NOTIFICATION);
            intent.putExtra("productId", purchase.getSku());
            localBroadcastManager.sendBroadcast(intent);
        } else {
            Log.w(TAG, "The purchase did not go through. Result " + resultCode + ", response " + responseCode);
            localBroadcastManager.sendBroadcast(new Intent(PURCHASE_FAILED_NOTIFICATION));
        }
        return true;
    }

    /**
     * Connects to the billing service and reads the products' details and the owned purchases on
     * the main thread; a read already waiting there covers the products added meanwhile.
     */
    private void readProducts() {
        if (isReadingProducts) {
            return;
        }
        isReadingProducts = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                isReadingProducts = false;
                didConnectFail = PlayBilling.isBillingSupported(context.getPackageName()) != PlayBilling.RESULT_OK;
                if (didConnectFail) {
                    Log.e(TAG, "Billing is not supported.");
                } else {
                    try {
                        for (String details : PlayBilling.getSkuDetails(context.getPackageName(), new ArrayList<>(productIds))) {
                            JSONObject product = new JSONObject(details);
                            prices.put(product.getString("productId"), product.getString("price"));
                        }
                        hasReadProducts = true;
                    } catch (JSONException e) {
                        Log.e(TAG, "Failed to read the products.", e);
                    }
                    readPurchases();
                }
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(READ_PRODUCTS_NOTIFICATION));
            }
        });
    }

    private void readPurchases() {
        purchases.clear();
        try {
            for (String data : PlayBilling.getPurchases(context.getPackageName())) {
                Purchase purchase = new Purchase(data);
                purchases.put(purchase.getSku(), purchase);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Failed to read the purchases.", e);
        }
    }
}
