// Stand-in for Google Mobile Ads (not served here): a banner of its size, once loaded a plain box
// with "Ad" and its unit id. A load with a non-empty unit id succeeds and an empty one fails; the
// listener hears it on the main thread after loadAd returns, as with the real SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density)));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean loaded = adUnitId != null && !adUnitId.isEmpty();
            if (loaded) showBox(this, "Ad  " + adUnitId);
            if (adListener == null) return;
            if (!loaded) {
                adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
            } else {
                adListener.onAdLoaded();
            }
        });
    }

    /** Fills a loaded banner with a plain box holding the text; Facebook's banner uses it too. */
    public static void showBox(FrameLayout banner, String text) {
        TextView box = new TextView(banner.getContext());
        box.setText(text);
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.rgb(33, 33, 33));
        box.setBackgroundColor(Color.rgb(255, 224, 130));
        banner.removeAllViews();
        banner.addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
