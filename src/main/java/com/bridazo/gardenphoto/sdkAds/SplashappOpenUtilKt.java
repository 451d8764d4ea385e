/*
 * Static shared list and a final Boolean flag that always stays false.
 */
package com.bridazo.gardenphoto.sdkAds;

import java.util.ArrayList;

public abstract class SplashappOpenUtilKt {
    public static final ArrayList splashAppOpenAds = new ArrayList<>();
    public static final Boolean splashAppOpen_showStatus = false;
}
