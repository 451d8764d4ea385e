// Stand-in for Facebook Audience Network (not served here): loads as AdLoader says; a show
// prints its format and placement id, reports displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private final AdLoader<InterstitialAdListener> loader = new AdLoader<>(this);

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public AdLoader<InterstitialAdListener>.Config buildLoadAdConfig() {
        return loader.buildLoadAdConfig();
    }

    public void loadAd(AdLoader<InterstitialAdListener>.Config config) {
        loader.loadAd(config);
    }

    public boolean isAdLoaded() {
        return loader.isAdLoaded();
    }

    public boolean show() {
        InterstitialAdListener listener = loader.listener();
        // Unlike the real SDK, a loaded ad with no listener set is not shown and returns false.
        if (!isAdLoaded() || listener == null) return false;
        new Handler(Looper.getMainLooper()).post(() -> {
            System.out.println("Ad shown: Facebook InterstitialAd " + placementId);
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
        return true;
    }
}
