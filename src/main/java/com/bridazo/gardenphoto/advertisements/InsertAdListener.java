/*
 * Callback interface with no-argument hooks for ad loaded and failed.
 */
package com.bridazo.gardenphoto.advertisements;

public interface InsertAdListener {
    void onAdLoaded();
    void onAdFailed();
}
