// Stand-in for Facebook Audience Network (not served here): a banner that loads as AdLoader says,
// once loaded a plain box with "Ad" and its placement id.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdLoader<AdListener> loader = new AdLoader<>(this);

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (adSize.getHeight() * context.getResources().getDisplayMetrics().density)));
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public AdLoader<AdListener>.Config buildLoadAdConfig() {
        return loader.buildLoadAdConfig();
    }

    public void loadAd(AdLoader<AdListener>.Config config) {
        loader.loadAd(config);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loader.isAdLoaded()) com.google.android.gms.ads.AdView.showBox(this, "Ad  " + placementId);
        });
    }
}
