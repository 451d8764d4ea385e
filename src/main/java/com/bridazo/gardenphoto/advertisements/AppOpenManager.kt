/*
 * Shows a Google app-open ad when the app process comes to the foreground, or a promotional dialog
 * built from Room data when no fresh ad is ready. The init block registers the object as both a
 * process lifecycle observer and an activity lifecycle callback. Process ON_START triggers the
 * display, and the activity callbacks keep currentActivity, the Activity the ad or dialog needs.
 * fetchAd reads the ad source from appAdsId and loads through AppOpenAd.load, and each failed load
 * retries with the list from adsFailToLoads. A loaded ad stays usable for four hours, and
 * isShowingAd and isShowAdsDialog stop a second ad or dialog from opening while one is on screen.
 */
package com.bridazo.gardenphoto.advertisements

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.bridazo.gardenphoto.MyApplication
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.advertisements.promotionadvertisements.showGame
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.db.rooms.RoomPromotionAds
import com.bridazo.gardenphoto.ui.activity.SplashActivity
import com.bridazo.gardenphoto.utils.IsPrimeToonPik
import com.bridazo.gardenphoto.utils.IsPrimeToonPikIsFree
import com.bridazo.gardenphoto.utils.adsCountCustom
import com.bridazo.gardenphoto.utils.adsFailToLoads
import com.bridazo.gardenphoto.utils.adsIsActive
import com.bridazo.gardenphoto.utils.appAdsId
import com.bridazo.gardenphoto.utils.deleteRecord
import com.bridazo.gardenphoto.utils.isNetworkConnected
import com.bridazo.gardenphoto.utils.isOpenGames
import java.util.Date

class AppOpenManager(private val myApplication: MyApplication) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    /**
     * Holds the single cached ad; it is set to null once that ad is dismissed, and that makes
     * isAdAvailable false.
     */
    private var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null
    /**
     * Millisecond timestamp of the last successful load; it is 0 until the first ad arrives.
     */
    private var loadTime: Long = 0
    private var isShowingAd = false
    private var openshow = false
    /**
     * True while the promotional dialog is open; it also blocks the Google ad. Only the
     * call-to-action click, the header click or a cancel sets it back to false.
     */
    var isShowAdsDialog = false

    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        openshow = true
    }

    /**
     * LifecycleObserver methods
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Ads are tried only when IsPrimeToonPikIsFree is not the IS_PRIME object; the check
        // compares references.
        if (IsPrimeToonPikIsFree !== IsPrimeToonPik.IS_PRIME) showAdIfAvailable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
    }

    /**
     * Creates and returns ad request.
     */
    private fun getAdRequest(): AdRequest? {
        return AdRequest.Builder().build()
    }

    /**
     * Returns early while a fresh ad is cached, so a new load never replaces an unused ad.
     */
    fun fetchAd() {
        if (isAdAvailable()) {
            return
        }
        //check google open ads
        deleteRecord("app_open")
        appOpenRequest(myApplication.appAdsId("app_open"))
    }

    /**
     * The list gives the ad network name at index 0 and, for "google", the ad unit id at index 1.
     * Any other name, or an empty list, ends the request chain without loading.
     */
    private fun appOpenRequest(list: java.util.ArrayList<String>) {
        if (list.size > 0) {
            when (list[0]) {
                "google" -> {
                    val googleApiKey: java.util.ArrayList<String>? = list
                    val adRequest = getAdRequest()
                    if (adRequest != null) {
                        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                            override fun onAdLoaded(ad: AppOpenAd) {
                                super.onAdLoaded(ad)
                                deleteRecord("app_open")
                                appOpenAd = ad
                                // This timestamp starts the four-hour window that isAdAvailable
                                // checks.
                                loadTime = Date().time
                            }

                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)
                                // A failed load requests again from the fallback list; the chain
                                // stops only when that list is empty or names a network other than
                                // "google".
                                appOpenRequest(myApplication.adsFailToLoads("app_open"))
                            }
                        }
                        AppOpenAd.load(
                            myApplication,
                            googleApiKey!![1],
                            adRequest,
                            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                            loadCallback
                        )
                    } else {
                        fetchAd()
                    }
                }
            }
        }
    }

    /**
     * An ad needs both a non-null reference and a load time under 4 hours old: one loaded 3 hours
     * ago qualifies, one loaded 5 hours ago does not.
     */
    private fun isAdAvailable(): Boolean {
        return (appOpenAd != null
                && wasLoadTimeLessThanNHoursAgo(4))
    }

    /**
     * Utility method to check if ad was loaded more than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // For numHours = 4 the limit is 3,600,000 × 4 = 14,400,000 ms.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    private fun showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            // The callback is attached before show, so dismissing the ad clears the cache and
            // starts loading the next ad at once.
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        isShowingAd = false
                        openshow = false
                        // fetchAd() load new ad
                        fetchAd()
                    }

                    // A failure to show leaves appOpenAd set, so the same ad can be tried on the
                    // next foreground while it is still inside the four-hour window.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {}
                    override fun onAdShowedFullScreenContent() {
                        isShowingAd = true
                        openshow = false
                    }
                }
            if (appOpenAd != null) appOpenAd!!.fullScreenContentCallback =
                fullScreenContentCallback
            // isOpenGames works as a one-shot skip: when it is true, this start shows nothing and
            // clears the flag, so the next start is handled normally.
            if (!isOpenGames) {
                // Nothing is shown over SplashActivity, over an ad that is already showing, or
                // while the promotional dialog is open.
                if (currentActivity !is SplashActivity && !isShowingAd && !isShowAdsDialog) {
                    if (appOpenAd != null) {
                        appOpenAd!!.show(currentActivity!!)
                    }
                }
            } else {
                isOpenGames = false
            }
        } else {
            // fetchAd() load new ad
            fetchAd()
            if (!isOpenGames) {
                if (currentActivity !is SplashActivity && !isShowingAd && !isShowAdsDialog) {
                    // The dialog loads its images with Glide, so it is offered only when a network
                    // connection is present.
                    if (isNetworkConnected(myApplication)) {
                        showGameFragment(currentActivity!!)
                    }
                }
            } else {
                isOpenGames = false
            }
        }
    }

    /**
     * Reads the stored promotions from the Room DAO and shows one of them in a full-screen
     * transparent dialog. If the list is empty, the context is null, a dialog is already open or
     * adsIsActive("app_open") is false, it calls fetchAd instead. The outer try catches any
     * exception thrown while reading the DAO.
     */
    private fun showGameFragment(context: Context?) {
        try {
            val roomAdvertisement =
                appRoomConfig?.roomCustomAdsDao()?.roomAdvertisement
            if (roomAdvertisement != null) {
                val advertisements = appRoomConfig?.roomCustomAdsDao()?.roomAdvertisement!!
                if (advertisements
                        .isNotEmpty() && context != null && !isShowAdsDialog && adsIsActive(
                        "app_open"
                    )
                ) {
                    try {
                        // The flag is set before the dialog is built, so a second call during
                        // construction cannot open another dialog.
                        isShowAdsDialog = true
                        // adsCountCustom rotates through the list across calls: with 3 promotions
                        // it goes 0, 1, 2, 0. This first check resets an index that is out of
                        // range because the list has shrunk since the last call.
                        if (adsCountCustom >= advertisements.size) adsCountCustom = 0
                        val advertisement: RoomPromotionAds =
                            advertisements[adsCountCustom]
                        if (advertisements.size - 1 == adsCountCustom) {
                            adsCountCustom = 0
                        } else {
                            adsCountCustom++
                        }
                        val inflater = myApplication.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE
                        ) as LayoutInflater

                        val mDialog = Dialog(context)
                        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        if (mDialog.window != null) {
                            mDialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        }
                        if (mDialog.window != null) mDialog.window!!.setBackgroundDrawable(
                            ColorDrawable(Color.TRANSPARENT)
                        )
                        mDialog.setContentView(R.layout.dialog_custom_appopen)
                        mDialog.setCanceledOnTouchOutside(true)
                        mDialog.setCancelable(true)
                        // A back press or an outside tap cancels the dialog, which also dismisses
                        // it, so the listener only has to clear the flag.
                        mDialog.setOnCancelListener { dialog -> onDialogCancel(this, dialog) }
                        mDialog.findViewById<AppCompatButton>(R.id.ad_call_to_action)
                            .setOnClickListener {
                                isShowAdsDialog = false
                                // Clears the flag and passes the promotion's INSTALL value to
                                // showGame.
                                showGame(context, advertisement.INSTALL)
                            }
                        mDialog.findViewById<RelativeLayout>(R.id.layoutTitleTop)
                            .setOnClickListener { view -> onCloseClick(this, mDialog, view) }
                        (mDialog.findViewById<View>(R.id.ad_headline) as AppCompatTextView).text =
                            advertisement.ADDTITLE
                        (mDialog.findViewById<View>(R.id.ad_body) as AppCompatTextView).text =
                            advertisement.ADDDESCD
                        Glide.with(context).load(advertisement.ICON)
                            .into(mDialog.findViewById<View>(R.id.ad_app_icon) as AppCompatImageView)
                        Glide.with(context).load(advertisement.BANNER)
                            .into(mDialog.findViewById<View>(R.id.ad_image) as AppCompatImageView)

                        //show dialog on default display
                        val wm =
                            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        wm.defaultDisplay.getMetrics(DisplayMetrics())
                        // -1 is MATCH_PARENT for both width and height, so the transparent dialog
                        // window fills the screen.
                        mDialog.window!!.setLayout(-1, -1)
                        mDialog.show()
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    fetchAd()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ActivityLifecycleCallback methods
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // currentActivity is updated on both start and resume, so it names the most recently
        // started or resumed activity.
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // It is cleared when any activity is destroyed, not only the current one, and stays null
        // until another activity starts or resumes.
        currentActivity = null
    }

    /**
     * These static helpers act as the dialog's close and cancel listeners; each one resets
     * isShowAdsDialog so a later foreground can show an ad or dialog again.
     */
    companion object {
        @JvmStatic
        fun onCloseClick(appOpenManager: AppOpenManager, mDialog: Dialog, view: View) {
            appOpenManager.isShowAdsDialog = false
            mDialog.dismiss()
        }

        @JvmStatic
        fun onDialogCancel(appOpenManager: AppOpenManager, dialog: DialogInterface) {
            appOpenManager.isShowAdsDialog = false
        }
    }
}
