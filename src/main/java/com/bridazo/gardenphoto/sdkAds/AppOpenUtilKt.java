/*
 * Static app-wide list for app-open ads, plus a final flag that always stays false.
 */
package com.bridazo.gardenphoto.sdkAds;

import java.util.ArrayList;

public abstract class AppOpenUtilKt {
    public static final ArrayList appOpenAds = new ArrayList<>();
    public static final Boolean appOpen_showStatus = false;
}
