// Stand-in for Google Mobile Ads (not served here): the reward of a watched rewarded ad.
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
    public int getAmount() {
        return 1;
    }

    public String getType() {
        return "reward";
    }
}
