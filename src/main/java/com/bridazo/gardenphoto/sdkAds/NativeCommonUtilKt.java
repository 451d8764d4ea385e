/*
 * One static, app-wide raw ArrayList, created empty when the class loads.
 */
package com.bridazo.gardenphoto.sdkAds;

import java.util.ArrayList;

public abstract class NativeCommonUtilKt {
    public static final ArrayList nativeCommonAds = new ArrayList<>();
}
