/*
 * Fills an activity's ad container with a native ad, choosing the source from the first entry of
 * adsList. For "facebook" it makes one direct load call. Otherwise it re-posts itself on the given
 * handler and bumps the shared counter on every run, so whoever owns the Ref.IntRef and handler
 * sets the start value.
 */
package com.bridazo.gardenphoto.ui.activity

import android.os.Handler
import android.widget.LinearLayout
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.advertisements.promotionadvertisements.nativeCustomAds
import com.bridazo.gardenphoto.utils.appAdsId
import com.bridazo.gardenphoto.utils.isNetworkConnected
import kotlin.jvm.internal.Ref

class AdsContainerRunnable(
    val adsList: ArrayList<String>,
    val activity: SetImageActivity,
    val count : Ref.IntRef,
    val handler: Handler,
) : Runnable {
    override fun run() {
        if (adsList[0]== "facebook"){
            activity.nativeAdsLoadingCartoon(
                activity.findViewById<LinearLayout>(R.id.adsContainer),
                activity.appAdsId("native_home"));
        }
        else{


            // Polls every 250 ms until 20 attempts have passed, then shows the custom native ad
            if (count.element<20) {
                handler.postDelayed(this, 250)
            }

            else {
                try {
                    if (activity.isAdsEnable("native_cartoon_loading")){
                        if (isNetworkConnected(activity)) {

                            nativeCustomAds(
                                activity.findViewById<LinearLayout>(R.id.adsContainer)
                            )
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // This runs after both branches, so a counter starting at 0 makes the runnable post
            // twenty times and show the ad on the twenty-first run.
            count.element ++
        }

    }
}
