// Stand-in for Facebook Audience Network (not served here): a blank banner; loads as AdLoader says.
package com.facebook.ads;

import android.content.Context;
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
    }
}
