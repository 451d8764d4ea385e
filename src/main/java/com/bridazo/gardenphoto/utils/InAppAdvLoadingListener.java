/*
 * Callback pair reporting whether an in-app ad load failed or finished.
 */
package com.bridazo.gardenphoto.utils;

public interface InAppAdvLoadingListener {
    void onFailedAds();
    void onLoaded();
}
