/*
 * One static, app-wide raw ArrayList, created empty when the class loads.
 */
package com.bridazo.gardenphoto.sdkAds;

import java.util.ArrayList;

public abstract class RewardUtilKt {
    public static final ArrayList rewardAdsAds = new ArrayList<>();
}
