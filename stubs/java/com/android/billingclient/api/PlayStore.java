// Stand-in for the Play Store behind Play Billing (not served here). Its catalogue is the
// resource play-store.properties beside this file (product id = price); it holds no purchases,
// and every purchase flow ends unpaid.
package com.android.billingclient.api;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class PlayStore {
    public static PlayStore store = new PlayStore();
    private final Properties catalogue = new Properties();

    public PlayStore() {
        try (InputStream in = PlayStore.class.getResourceAsStream("play-store.properties")) {
            if (in != null) catalogue.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The price of a product the store sells, or null for one it doesn't. */
    public String price(String productId, String productType) {
        return catalogue.getProperty(productId);
    }

    public List<PurchaseHistoryRecord> history(String productType) {
        return new ArrayList<>();
    }

    /** The purchases a flow for this product ends with; null when it ends unpaid. */
    public List<Purchase> buy(ProductDetails product) {
        return null;
    }
}
