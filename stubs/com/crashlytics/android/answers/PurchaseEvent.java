// Stand-in for Crashlytics Answers' com.crashlytics.android.answers.PurchaseEvent (not served here).
package com.crashlytics.android.answers;

import java.math.BigDecimal;

/**
 * Fields here share the custom attributes' map, where Answers keeps predefined ones apart.
 */
public class PurchaseEvent extends AnswersEvent<PurchaseEvent> {

    public PurchaseEvent() {
        super("purchase");
    }

    public PurchaseEvent putSuccess(boolean success) {
        return put("success", success);
    }

    public PurchaseEvent putItemId(String itemId) {
        return put("itemId", itemId);
    }

    public PurchaseEvent putItemPrice(BigDecimal itemPrice) {
        return put("itemPrice", itemPrice);
    }
}
