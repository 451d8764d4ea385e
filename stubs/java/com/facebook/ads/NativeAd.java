// Stand-in for Facebook Audience Network (not served here): loads as AdLoader says; its texts are
// the placement's, its views stay blank.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private final AdLoader<NativeAdListener> loader = new AdLoader<>(this);

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public AdLoader<NativeAdListener>.Config buildLoadAdConfig() {
        return loader.buildLoadAdConfig();
    }

    public void loadAd(AdLoader<NativeAdListener>.Config config) {
        loader.loadAd(config);
    }

    public boolean isAdLoaded() {
        return loader.isAdLoaded();
    }

    public String getAdvertiserName() {
        return "Ad " + placementId;
    }

    public String getAdBodyText() {
        return placementId;
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /**
     * Does nothing, so clicks and impressions never reach the listener, while the real SDK tracks
     * both on the registered views.
     */
    public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickable) {
    }

    public void unregisterView() {
    }
}
