/*
 * Callback interface with three no-argument hooks: close, loaded and failed.
 */
package com.bridazo.gardenphoto.advertisements;

public interface InterstitialAdsListenerData {
    void onInterstitialAdsClose();
    void onInterstitialAdsLoaded();
    void onInterstitialAdsFailed();
}
