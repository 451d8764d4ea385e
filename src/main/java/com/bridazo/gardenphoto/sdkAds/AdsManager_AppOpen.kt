/*
 * Tracks the activity in front through application lifecycle callbacks and, on a resume event,
 * decides whether an app-open action runs for it. It checks shared show-status flags and
 * permissionRequest, and skips the splash screen, AppLovin's fullscreen activity and any visible
 * exit dialog.
 */
package com.bridazo.gardenphoto.sdkAds

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.ktx.BuildConfig
import com.bridazo.gardenphoto.SnapAIApp
import com.bridazo.gardenphoto.activity.SplashActivity

class AdsManager_AppOpen(app: SnapAIApp) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onStart() {
        // On the splash screen nothing runs, whatever the flags hold.
        if (currentActivity?.javaClass?.name == SplashActivity::class.java.name) {
            if (exit_showStatusInter == false &&
                showStatusInter == false &&
                splashAppOpen_showStatus == false &&
                appOpen_showStatus == false
            ) {
            }
        } else {
            if (permissionRequest == false) {
                if (exit_showStatusInter == false) {
                    // Nothing is shown on top of an AppLovin fullscreen ad
                    if (currentActivity?.localClassName != "com.applovin.adview.AppLovinFullscreenThemedActivity") {
                        if (appOpen_showStatus == false && showStatusInter == false && splashAppOpen_showStatus == false && exit_showStatusInter == false) {
                            // If either exit dialog is visible, the action is suppressed; a null
                            // dialog counts as not showing.
                            if (!(BuildConfig.exitbottomDialog?.isShowing == true ||
                                        BuildConfig.exitbottomDialog_simple?.isShowing == true)
                            ) {
                                currentActivity?.showAppOpen { }
                            }
                        }
                    }
                }
            }
        }
    }

    // Runs the given callback for the activity in front
    private fun Activity.showAppOpen(call: () -> Unit) {
        call()
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    /**
     * Paused and stopped also overwrite currentActivity, so it holds the activity with the latest
     * event, not only the resumed one.
     */
    override fun onActivityStopped(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // This is cleared only when the destroyed activity is the one held, so a newer activity's
        // reference is not wiped when an older one is destroyed.
        if (currentActivity === activity) currentActivity = null
    }

    companion object {
        /**
         * While this is true, onStart runs nothing outside the splash screen.
         */
        var permissionRequest = false
    }
}
