/*
 * Static shared list plus a mutable Integer status that starts at 0.
 */
package com.bridazo.gardenphoto.sdkAds;

import java.util.ArrayList;

public abstract class NativeExitUtilKt {
    public static final ArrayList nativeExitAds = new ArrayList<>();
    public static Integer nativeExit_Own_Status = 0;
}
