/*
 * Single-method callback invoked when a native ad fails to load.
 */
package com.bridazo.gardenphoto.utils;

public interface NativeAdsFailed {
    void onNativeFailed();
}
