/*
 * Callback interface with separate no-argument hooks for loaded and failed.
 */
package com.bridazo.gardenphoto.advertisements;

public interface CustomDataListener {
    void onLoaded();

    void onFailed();
}
