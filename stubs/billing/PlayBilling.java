// Stands in for Google Play's in-app billing service (the Play Store app's billing API), which the app
// cannot reach here. It sells the subscriptions "<type>_tier_<n>" (types enterprise_user, smb and
// partner, tiers 1 to 50) at n dollars less a cent. It answers unpaid: no purchase is owned and a
// purchase attempt does not go through. Only test code calls setPaid(true), after which purchase
// attempts go through and stay owned.
package billing;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PlayBilling {
    // Response codes, as Play's billing service gives them.
    public static final int RESULT_OK = 0;
    public static final int RESULT_ITEM_UNAVAILABLE = 4;
    public static final int RESULT_ERROR = 6;

    // The extras of a purchase result.
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String PURCHASE_DATA = "INAPP_PURCHASE_DATA";

    private static final Pattern PRODUCT = Pattern.compile("(enterprise_user|smb|partner)_tier_([1-9]|[1-4][0-9]|50)");

    // Purchase data (JSON) by product id.
    private static final Map<String, String> owned = new LinkedHashMap<>();
    private static boolean paid;

    private PlayBilling() {
    }

    /**
     * For test code only: true makes purchase attempts go through; false (as at start) also forgets
     * every owned purchase.
     */
    public static synchronized void setPaid(boolean isPaid) {
        paid = isPaid;
        if (!isPaid) {
            owned.clear();
        }
    }

    public static int isBillingSupported(String packageName) {
        return RESULT_OK;
    }

    /**
     * The details (JSON: productId, type, price, price_amount_micros, price_currency_code) of those
     * of the given products that the store sells.
     */
    public static List<String> getSkuDetails(String packageName, List<String> skus) throws JSONException {
        List<String> details = new ArrayList<>();
        for (String sku : skus) {
            Matcher matcher = PRODUCT.matcher(sku);
            if (matcher.matches()) {
                long micros = Integer.parseInt(matcher.group(2)) * 1000000L - 10000L;
                details.add(new JSONObject()
                        .put("productId", sku)
                        .put("type", "subs")
                        .put("price", NumberFormat.getCurrencyInstance(Locale.US).format(micros / 1e6))
                        .put("price_amount_micros", micros)
                        .put("price_currency_code", "USD")
                        .toString());
            }
        }
        return details;
    }

    /** The purchase data (JSON) of every owned purchase. */
    public static synchronized List<String> getPurchases(String packageName) {
        return new ArrayList<>(owned.values());
    }

    /**
     * A purchase attempt, answered at once with what Play's purchase screen returns: the response
     * code and, when it went through, the purchase data.
     */
    public static synchronized Intent buy(String packageName, String sku, String developerPayload) throws JSONException {
        Intent result = new Intent();
        if (!PRODUCT.matcher(sku).matches()) {
            return result.putExtra(RESPONSE_CODE, RESULT_ITEM_UNAVAILABLE);
        }
        if (!paid) {
            return result.putExtra(RESPONSE_CODE, RESULT_ERROR);
        }
        String data = new JSONObject()
                .put("packageName", packageName)
                .put("productId", sku)
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseToken", UUID.randomUUID().toString())
                .put("developerPayload", developerPayload)
                .toString();
        owned.put(sku, data);
        return result.putExtra(RESPONSE_CODE, RESULT_OK).putExtra(PURCHASE_DATA, data);
    }
}
