/*
 * Runs the launch screen: it loads ad settings and the splash interstitial, waits for an app open
 * ad, and then opens the dashboard. getAdsData either reads stored settings from Room or, when
 * NODE_CONNECTING lacks "http", starts a remote config job and polls until it has it. In both
 * cases the shared runnable checks appOpenAd every 250 ms and gives up after countShowTime runs,
 * so that field is set before the first post.
 */
package com.bridazo.gardenphoto.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.bridazo.gardenphoto.MyApplication
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.advertisements.InsertAdListener
import com.bridazo.gardenphoto.advertisements.insertLiveAdDataInDatabase
import com.bridazo.gardenphoto.db.AppRoomConfig
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.job.RemoteConfigJob
import com.bridazo.gardenphoto.utils.APP_SECRET
import com.bridazo.gardenphoto.utils.CARTOON_CONVERT_URL
import com.bridazo.gardenphoto.utils.CUSTOM_ADS_URL
import com.bridazo.gardenphoto.utils.IMG_PATH
import com.bridazo.gardenphoto.utils.IsPrimeToonPik
import com.bridazo.gardenphoto.utils.IsPrimeToonPikIsFree
import com.bridazo.gardenphoto.utils.NODE_CONNECTING
import com.bridazo.gardenphoto.utils.appAdsId
import com.bridazo.gardenphoto.utils.appOpenAd
import com.bridazo.gardenphoto.utils.deleteRecord
import com.bridazo.gardenphoto.utils.isNetworkConnected
import com.bridazo.gardenphoto.utils.FIELD_NODE_CONNECTING
import com.bridazo.gardenphoto.utils.FIELD_IMG_PATH
import com.bridazo.gardenphoto.utils.FIELD_CARTOON_CONVERT_URL
import com.bridazo.gardenphoto.utils.FIELD_APP_SECRET
import com.bridazo.gardenphoto.utils.FIELD_CUSTOM_AD_PATH

@SuppressLint("CustomSplashScreen")
class SplashActivity : RootActivity() {
    /**
     * This is the upper bound for count in the app open poll: 32 when settings are stored, 40 when
     * they must first arrive.
     */
    var countShowTime = 0
    lateinit var handlerVersion: Handler
    lateinit var runnableVersion: Runnable
    var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Starts at 1 and rises once per poll run, so the run where it equals countShowTime is the one
     * that gives up.
     */
    var count = 1
    // Waits for the app open ad every 250 ms until countShowTime attempts have passed
    var runnable: Runnable = object : Runnable {
        override fun run() {

            if (IsPrimeToonPikIsFree == IsPrimeToonPik.IS_PRIME) {
                gotoHome()
            } else {
                if (appOpenAd != null) {
                    appOpenAd?.show(this@SplashActivity)
                    appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            gotoHome()
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Cleared once shown so the same ad object is not shown again.
                            appOpenAd = null
                        }

                        override fun onAdDismissedFullScreenContent() {
                            appOpenAd = null
                            gotoHome()
                        }
                    }
                } else {

                    // With countShowTime 32 the check passes for counts 1 to 31, giving 32 delays
                    // of 250 ms, about 8 seconds in all; with 40 it is about 10 seconds.
                    if (count < countShowTime) {
                        handler.postDelayed(this, 250)
                    } else {
                        // handlerVersion and runnableVersion are created only in the branch
                        // without stored settings, so both are checked before the settings poll is
                        // stopped.
                        if (this@SplashActivity::handlerVersion.isInitialized && this@SplashActivity::runnableVersion.isInitialized) {
                            handlerVersion.removeCallbacks(runnableVersion)
                        }
                        gotoHome()
                    }
                }
                count++
            }
        }
    }

    private fun loadSplashData() {
        getAdsData()
    }

    /**
     * Without a network it goes straight to the dashboard with no ad wait. A NODE_CONNECTING value
     * containing "http" is taken to mean the settings are already stored, so they are read from
     * Room at once.
     */
    fun getAdsData() {
        if (isNetworkConnected(this)) {
            NODE_CONNECTING =
                appRoomConfig?.adsAppSettingsDao()?.getAdsAppSettingsMyData(FIELD_NODE_CONNECTING) ?: ""

            if (NODE_CONNECTING.contains("http")) {
                countShowTime = 32
                // Stored records for each ad slot are deleted before the splash ad is requested.
                deleteRecord("full_splash")
                deleteRecord("native_home")
                deleteRecord("native_cartoon_loading")
                deleteRecord("native_exit")
                deleteRecord("rewarded_premium_save")
                deleteRecord("app_open")
                deleteRecord("full_common")
                fullScreenAdsLoadingSplash(appAdsId("full_splash"), "full_splash")
                // These reads use !!, so a missing Room instance or setting throws here instead of
                // falling back to an empty string as NODE_CONNECTING does.
                IMG_PATH =
                    appRoomConfig?.adsAppSettingsDao()?.getAdsAppSettingsMyData(FIELD_IMG_PATH)!!
                CARTOON_CONVERT_URL =
                    appRoomConfig?.adsAppSettingsDao()?.getAdsAppSettingsMyData(FIELD_CARTOON_CONVERT_URL)!!
                APP_SECRET =
                    appRoomConfig?.adsAppSettingsDao()?.getAdsAppSettingsMyData(FIELD_APP_SECRET)!!
                CUSTOM_ADS_URL =
                    appRoomConfig?.adsAppSettingsDao()?.getAdsAppSettingsMyData(FIELD_CUSTOM_AD_PATH)!!

                MyApplication.appContext?.mainJobManager?.addJobInBackground(RemoteConfigJob())
                handler.postDelayed(runnable, 250)
            } else {

                MyApplication.appContext?.mainJobManager?.addJobInBackground(RemoteConfigJob())


                countShowTime = 40
                handlerVersion = Handler(Looper.getMainLooper())

                // Waits until the ad settings are available, then stores the live ad data
                runnableVersion = object : Runnable {
                    override fun run() {
                        // This runnable only reads NODE_CONNECTING, so it keeps re-posting every
                        // 250 ms until other code stores a value containing "http", or until the
                        // app open poll times out and removes it.
                        if (NODE_CONNECTING.contains("http")) {
                            // The splash interstitial is requested only after the live ad data
                            // insert reports success; a failure leaves only the app open poll
                            // running.
                            insertLiveAdDataInDatabase(object : InsertAdListener {
                                override fun onAdLoaded() {
                                    fullScreenAdsLoadingSplash(appAdsId("full_splash"), "full_splash")
                                }

                                override fun onAdFailed() {
                                }
                            })
                        } else {
                            handlerVersion.postDelayed(this, 250)
                        }
                    }
                }


                handler.postDelayed(runnable, 250)
                handlerVersion.postDelayed(runnableVersion, 250)
            }
        } else
            gotoHome()


    }

    fun gotoHome() {
        // finish removes the splash from the back stack, so pressing back on the dashboard does
        // not return here.
        startActivity(Intent(this, DashBoardActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        if (supportActionBar != null)
            supportActionBar!!.hide()
        // The Room config must exist before loadSplashData, since getAdsData reads every setting
        // through it.
        if (appRoomConfig == null)
            appRoomConfig = AppRoomConfig.getInstance(this)

        loadSplashData()


    }

    /** A splash the user left neither waits on nor opens the dashboard. */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(runnable)
        if (this::handlerVersion.isInitialized && this::runnableVersion.isInitialized) handlerVersion.removeCallbacks(runnableVersion)
    }


}
