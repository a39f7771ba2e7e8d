/*
 * Holds the package name, product id and purchase token parsed from one purchase's JSON. The
 * constructor throws JSONException when any of the three keys is missing, so every built Purchase
 * has all three values.
 */
package com.dravitia.designforce.iab.utils;

import android.support.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An owned purchase, read from the purchase data (JSON) the billing service reports.
 */
public class Purchase {
    private final String packageName;
    private final String sku;
    private final String token;

    public Purchase(@NonNull String json) throws JSONException {
        JSONObject data = new JSONObject(json);
        packageName = data.getString("packageName");
        sku = data.getString("productId");
        token = data.getString("purchaseToken");
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }
}
