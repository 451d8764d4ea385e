// Stand-in for Facebook Audience Network (not served here), shared by the formats: a load with a
// non-empty placement id succeeds and an empty one fails, so the app's fallback chain runs; the
// listener hears it on the main thread after loadAd returns, as with the real SDK.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdLoader<L extends AdListener> {
    private final Ad ad;
    private L listener;
    private boolean loaded;

    AdLoader(Ad ad) {
        this.ad = ad;
    }

    public Config buildLoadAdConfig() {
        return new Config();
    }

    public void loadAd(Config config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String id = ad.getPlacementId();
            loaded = id != null && !id.isEmpty();
            if (listener == null) return;
            if (loaded) listener.onAdLoaded(ad);
            else listener.onError(ad, new AdError(1001, "No fill"));
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    L listener() {
        return listener;
    }

    public class Config {
        public Config withAdListener(L adListener) {
            listener = adListener;
            return this;
        }

        public Config build() {
            return this;
        }
    }
}
