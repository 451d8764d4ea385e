/*
 * Handles the result of loading a rewarded ad for SetImageActivity, sharing the activity's
 * progress view, play icon and reward flags. A failed load resets the loading UI and hands control
 * back to showRewardsAds with the same ad name and listener. A successful load resets the same UI,
 * shows the ad, and calls the listener only when the ad is dismissed.
 */
package com.bridazo.gardenphoto.ui.activity

import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.advertisements.RewardedListener

class RewardedAdLoadListener(
    private val activity: SetImageActivity,
    private val adsName: String,
    private val listener: RewardedListener,
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        activity.progressAds?.setVisibility(View.GONE)
        activity.icnPlay1?.setVisibility(View.VISIBLE)
        activity.icnPlay1?.setImageResource(R.drawable.play_button)
        activity.showRewardsAds(adsName, true, listener)
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        // A finishing activity gets no ad and no listener call.
        if (!activity.isFinishing) {
            activity.progressAds?.setVisibility(View.GONE)
            activity.icnPlay1?.setVisibility(View.VISIBLE)
            activity.icnPlay1?.setImageResource(R.drawable.play_button)

            rewardedAd.show(activity, OnUserEarnedRewardListener { activity.isRewarded_after = true })
            rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    activity.isRewarded_main = true
                    // The reward callback sets isRewarded_after while the ad runs, and nothing
                    // here clears it, so the listener gets whatever value the flag holds at
                    // dismissal.
                    listener.rewarded(activity.isRewarded_after)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    activity.isRewarded_after = false
                }

                override fun onAdShowedFullScreenContent() {}
            }
        }
    }

}
