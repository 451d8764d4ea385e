/*
 * Runs the main dashboard screen. It hosts bottom navigation, waits for SKU data in the Room
 * database before setting up in-app purchases, builds a full-screen exit dialog, shows ads only
 * for users who are not prime, and checks for a flexible Play update when today's date differs
 * from the saved one. onCreate drives everything. It sets mCurrentDate and sharedEditor before
 * inAppUpdateDialog reads them, and it sets navController, which the back and up handlers need.
 */
package com.bridazo.gardenphoto.ui.activity

import android.app.Dialog
import android.content.IntentSender
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.databinding.ActivityMainBinding
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.utils.IsPrimeToonPik
import com.bridazo.gardenphoto.utils.IsPrimeToonPikIsFree
import com.bridazo.gardenphoto.utils.appAdsId
import java.text.SimpleDateFormat
import java.util.Calendar

class DashBoardActivity : RootActivity() {

    /**
     * Stays null until onCreate builds it, so mExitDialog uses safe calls on it throughout.
     */
    var exitDialog: Dialog? = null

    val SHARED_PREFERENCE_NAME = "toonpik_Preference"
    private lateinit var appUpdateManager: AppUpdateManager
    val MY_REQUEST_CODE = 111
    lateinit var installStateUpdatedListener: InstallStateUpdatedListener

    var sharedPreferences: SharedPreferences? = null
    var sharedEditor: SharedPreferences.Editor? = null
    /**
     * Holds today's date in MM/dd/yyyy form, which is compared with and stored under the "update"
     * preference key.
     */
    private lateinit var mCurrentDate: String

    lateinit var activityMainBinding: ActivityMainBinding

    private lateinit var navController: NavController
    var runnableSku: Runnable? = null

    /**
     * Fetches update info asynchronously and starts a flexible update flow only when one is
     * available and allowed. The install listener is registered right away, before the info
     * arrives. Today's date and updateVer are saved whether or not an update exists, so onCreate
     * skips this check again until the date changes.
     */
    private fun inAppUpdateDialog() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val task = appUpdateManager.appUpdateInfo
        task.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                try {
                    // Request the update.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this,
                        MY_REQUEST_CODE
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
        // After a flexible download finishes, the snackbar offers a restart, and completeUpdate
        // installs the update.
        installStateUpdatedListener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate()
            }
        }

        appUpdateManager.registerListener(installStateUpdatedListener)
        if (sharedEditor != null) {
            sharedEditor!!.putString("update", mCurrentDate)
        }
        if (sharedEditor != null) {
            sharedEditor!!.putInt("updateVer", 16)
        }
        if (sharedEditor != null) {
            // commit writes both keys synchronously on the calling thread.
            sharedEditor!!.commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener and appUpdateManager are both set only when inAppUpdateDialog ran, so this
        // check also keeps the lateinit manager from being read uninitialized.
        if (this::installStateUpdatedListener.isInitialized) appUpdateManager.unregisterListener(installStateUpdatedListener)
    }

    private fun popupSnackbarForCompleteUpdate() {
        val snackbar = Snackbar.make(
            findViewById<View>(R.id.layMain),
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(
            "RESTART"
        ) { appUpdateManager.completeUpdate() }
        snackbar.setActionTextColor(Color.WHITE)
        snackbar.show()
    }

    fun mExitDialog() {
        // Click listeners are reattached every time the dialog is shown. Yes closes every activity
        // in the task through finishAffinity.
        exitDialog?.findViewById<View>(R.id.btn_yes)?.setOnClickListener {
            if (!isFinishing) {
                finishAffinity()
                exitDialog?.dismiss()
            }

        }
        exitDialog?.findViewById<View>(R.id.no)?.setOnClickListener {
            if (!isFinishing) {
                exitDialog?.dismiss()
            }
        }
        // Showing a dialog on an activity that is finishing would fail, so the isFinishing check
        // blocks it.
        if (!isFinishing) exitDialog?.show()
    }

    override fun onBackPressed() {
        // A null current destination counts as not the start, so back falls through to normal
        // handling.
        val isStartDestination = navController.currentDestination?.let {
            navController.graph.startDestination == it.id
        } ?: false
        if (isStartDestination) {
            mExitDialog()
        } else {
            super.onBackPressed()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityMainBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(activityMainBinding.root)

        // When the SKU row already exists, purchases are set up at once. Otherwise the polling
        // below takes over.
        skuDetails = appRoomConfig?.tableSkuDao()?.getData()
        if (skuDetails == null) {
            // Poll the database until the SKU data becomes available
            val handler = Handler(Looper.getMainLooper())
            // If the SKU data is missing, the database is checked first after 2 seconds and then
            // every second until it appears. initInAppPurchase runs once, on the first non-null
            // result. Polling stops once the dashboard is gone.
            runnableSku = Runnable {
                skuDetails = appRoomConfig?.tableSkuDao()?.getData()
                if (skuDetails != null) {
                    initInAppPurchase()
                } else if (!isDestroyed) {
                    // runnableSku is already assigned when the runnable runs, so it can schedule
                    // itself again.
                    handler.postDelayed(runnableSku!!, 1000)
                }
            }
            handler.postDelayed(runnableSku!!, 2000)
        } else {
            initInAppPurchase()
        }


        exitDialog = Dialog(this)
        exitDialog?.setContentView(R.layout.dialog_exit)
        exitDialog?.window?.setBackgroundDrawableResource(R.color.dialog_bg)
        exitDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        exitDialog?.setCanceledOnTouchOutside(false)
        exitDialog?.setCancelable(true)

        // Throws if the dialog has no window. Matching the parent size makes the exit dialog
        // full-screen.
        exitDialog?.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)


        // For prime users, both the exit dialog's ad area and the home banner are hidden, and no
        // ads load.
        if (IsPrimeToonPikIsFree == IsPrimeToonPik.IS_PRIME) {
            exitDialog?.findViewById<ConstraintLayout>(R.id.adLay)?.visibility = View.GONE
            activityMainBinding.linearBannerAds.visibility = View.GONE
        } else {
            // Only a value of exactly 1 loads the banner. A null result from a missing table or
            // row hides it, like any other value.
            val adEnable = appRoomConfig?.adsMainDataDao()?.getEnable("banner_home")
            if (adEnable == 1) {
                loadingBannerAds(
                    activityMainBinding.linearBannerAds, false,
                    appAdsId(this, "banner_home")
                )
            } else {
                activityMainBinding.linearBannerAds.visibility = View.GONE
            }


            // The native ad is placed inside the exit dialog whatever the banner setting is.
            nativeAdsLoadingExit(
                exitDialog!!.findViewById<LinearLayout>(R.id.adsContainerExit),
                appAdsId(this, "native_exit")
            )
        }


        // Only the day matters, so the format has no time part and every check on the same day
        // produces the same string.
        val currentDate =
            SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().time)
        mCurrentDate = currentDate
        if (sharedPreferences == null) sharedPreferences =
            getSharedPreferences(SHARED_PREFERENCE_NAME, MODE_PRIVATE)
        sharedEditor = sharedPreferences?.edit()
        // On first launch the stored value defaults to an empty string, which never equals a
        // formatted date, so the update check runs.
        if (mCurrentDate != sharedPreferences?.getString("update", "")) {
            inAppUpdateDialog()
        }
        // Must run after setContentView, since the nav host fragment is found in the inflated
        // layout.
        navController = findNavController(R.id.navHostFragment)
        activityMainBinding.bottomNavigationView.setupWithNavController(navController)


    }

    override fun onSupportNavigateUp(): Boolean {
        // If the nav graph cannot go up, the default up behavior takes over.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }


}
