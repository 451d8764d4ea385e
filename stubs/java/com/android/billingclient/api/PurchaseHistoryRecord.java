// Stand-in for Play Billing (not served here): a past purchase, read from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;

public class PurchaseHistoryRecord extends Purchase {
    public PurchaseHistoryRecord(String originalJson, String signature) throws JSONException {
        super(originalJson, signature);
    }
}
