/*
 * Delays the home screen's native ad until it can be shown. When the first ad source is
 * "facebook", the dashboard loads its native ad right away. Otherwise this runnable reposts itself
 * on the handler every 250 ms, counting runs in the shared counter. Once the count reaches 20, it
 * shows a custom native ad, but only if the "native_home" placement is enabled and the network is
 * connected.
 */
package com.bridazo.gardenphoto.ui.fragments

import android.os.Handler
import com.bridazo.gardenphoto.advertisements.promotionadvertisements.nativeCustomAds
import com.bridazo.gardenphoto.ui.activity.DashBoardActivity
import com.bridazo.gardenphoto.utils.appAdsId
import com.bridazo.gardenphoto.utils.isNetworkConnected
import kotlin.jvm.internal.Ref

class AdsRunnable(

    private val adsList: ArrayList<String>,
    private val homeFragment: HomeFragment,
    private val count: Ref.IntRef,
    private val handler: Handler
):Runnable {
    override fun run() {
        // Home may have been left before its ad is due.
        if (!homeFragment.isAdded) return
        // adsList must hold at least one entry, because an empty list throws here.
        if (adsList[0] == "facebook") {
            (homeFragment.activity as DashBoardActivity).nativeAdsLoadingHome(
                homeFragment.fragmentHomeBinding.adsContainer,
                appAdsId(
                    homeFragment.activity as DashBoardActivity,
                    "native_home"
                )
            )
        } else {
            // If the counter starts at 0, twenty reposts 250 ms apart add up to about a
            // five-second wait.
            if (count.element < 20) handler.postDelayed(this, 250)
            else {
                try {
                    if ((homeFragment.activity as DashBoardActivity).isAdsEnable("native_home") && isNetworkConnected(homeFragment.activity as DashBoardActivity))
                        nativeCustomAds(homeFragment.fragmentHomeBinding.adsContainer)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The count also rises on the final run, so posting this runnable again skips straight
            // to the ad branch.
            count.element++
        }
    }
}
