/*
 * Handles loading a rewarded interstitial ad for SetImageActivity, with the same reward flags and
 * listener contract as the rewarded-ad loader but without touching the loading UI. A failed load
 * defers to showRewardsAds with the same name and listener. A loaded ad gets its content callback
 * before it is shown.
 */
package com.bridazo.gardenphoto.ui.activity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.bridazo.gardenphoto.advertisements.RewardedListener

class RewardedInterstitialLoadListener(
    private val activity: SetImageActivity,
    private val listener: RewardedListener,
    private val adsName: String,
) : RewardedInterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        activity.showRewardsAds(adsName, true, listener)
    }

    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        if (!activity.isFinishing) {
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    activity.isRewarded_main = true
                    // The listener is called only on dismissal, with whatever isRewarded_after
                    // holds at that moment.
                    listener.rewarded(activity.isRewarded_after)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                    activity.isRewarded_after = false
                }

                override fun onAdShowedFullScreenContent() {

                }
            }
            ad.show(activity, OnUserEarnedRewardListener { activity.isRewarded_after = true })
        }
    }
}
