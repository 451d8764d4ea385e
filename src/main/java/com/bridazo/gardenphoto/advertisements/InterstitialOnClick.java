/*
 * Single-method callback with one no-argument hook, onNextActivity, for implementers.
 */
package com.bridazo.gardenphoto.advertisements;

public interface InterstitialOnClick {
    void onNextActivity();
}
