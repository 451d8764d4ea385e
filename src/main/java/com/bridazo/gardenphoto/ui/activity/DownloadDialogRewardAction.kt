/*
 * Runs the rewarded-ad option of the download dialog. It locks the dialog's buttons and cancel
 * action, then starts the ad under the key rewarded_premium_save and reacts through a
 * RewardedListener. A failed ad restores the buttons with a Retry label. A rewarded callback does
 * one of three things, depending on activity.isRewarded_main and the reward flag: it opens
 * PreviewImageActivity with the result url, returns to DashBoardActivity, or restores the dialog
 * for a retry.
 */
package com.bridazo.gardenphoto.ui.activity

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.advertisements.RewardedListener
import com.bridazo.gardenphoto.utils.deleteRecord
import kotlinx.coroutines.cancel

internal class DownloadDialogRewardAction(
    private val downloadDialog: Dialog,
    private val activity: SetImageActivity
) : Function0<Unit> {
    override fun invoke() {
        // Both options and dismissal are blocked while the ad loads, so a second tap cannot start
        // another ad or purchase; every listener branch makes the dialog cancelable again.
        downloadDialog.findViewById<ConstraintLayout>(R.id.laySubscription1).isEnabled = false
        downloadDialog.findViewById<ConstraintLayout>(R.id.layRewardAds1).isEnabled =
            false
        downloadDialog.setCancelable(false)
        downloadDialog.findViewById<AppCompatTextView>(R.id.txtWatch1).text =
            "Watch Ad to Unlock"
        // The spinner takes the place of the play icon while the ad is loading.
        activity.progressAds?.visibility = View.VISIBLE
        activity.icnPlay1?.visibility = View.GONE
        // The same key is passed to showRewardsAds next, so the two calls must stay in step.
        deleteRecord("rewarded_premium_save")
        activity.showRewardsAds(
            "rewarded_premium_save",
            false,
            object : RewardedListener {
                override fun failed() {
                    downloadDialog.findViewById<ConstraintLayout>(R.id.laySubscription1).isEnabled =
                        true
                    downloadDialog.setCancelable(true)
                    downloadDialog.findViewById<ConstraintLayout>(R.id.layRewardAds1).isEnabled =
                        true
                    downloadDialog.findViewById<AppCompatTextView>(R.id.txtWatch1).text =
                        "Retry"
                    activity.icnPlay1?.setImageResource(R.drawable.ic_reload)
                }

                override fun rewarded(isRewardarded: Boolean) {
                    downloadDialog.setCancelable(true)
                    // When activity.isRewarded_main is false the dialog is reset to the Retry
                    // state as in failed, except that the reload icon is looked up inside the
                    // dialog rather than through activity.icnPlay1.
                    if (activity.isRewarded_main) {
                        if (isRewardarded) {
                            // With a null jsonObject neither navigation runs; the dialog is only
                            // dismissed below and the activity stays open.
                            if (activity.jsonObject != null) {
                                if (activity.jsonObject!!.has(
                                        "url"
                                    )
                                ) {
                                    downloadDialog.findViewById<ConstraintLayout>(R.id.layRewardAds1).isEnabled =
                                        true
                                    activity.url =
                                        activity.jsonObject!!.getString("url")

                                    val i = Intent(activity, PreviewImageActivity::class.java)
                                    i.putExtra("url", activity.url)
                                    i.putExtra(
                                        "myOriginalUri",
                                        activity.myOriginalUri.toString()
                                    )
                                    activity.startActivity(i)
                                    activity.finish()

                                    // Clearing the flag stops the isRewarded_main branch of
                                    // routeUploadedImage from navigating again.
                                    activity.isRewarded_main = false
                                } else {
                                    Toast.makeText(
                                        activity,
                                        "Please choose another image",
                                        Toast.LENGTH_LONG
                                    ).show()
                                    activity.startActivity(
                                        Intent(
                                            activity.applicationContext,
                                            DashBoardActivity::class.java
                                        )
                                    )
                                    activity.finish()
                                }
                            }
                        } else {
                            (activity.cancelledUploads.add(activity.filename!!))
                            activity.uploadScope.cancel()
                            activity.startActivity(
                                Intent(
                                    activity.applicationContext,
                                    DashBoardActivity::class.java
                                )
                            )
                            activity.finish()
                            downloadDialog.dismiss()
                        }
                        downloadDialog.dismiss()
                    } else {
                        downloadDialog.findViewById<ConstraintLayout>(R.id.laySubscription1).isEnabled =
                            true
                        downloadDialog.setCancelable(true)
                        downloadDialog.findViewById<ConstraintLayout>(R.id.layRewardAds1).isEnabled =
                            true
                        downloadDialog.findViewById<AppCompatTextView>(R.id.txtWatch1).text =
                            "Retry"
                        downloadDialog.findViewById<AppCompatImageView>(R.id.icnPlay1)
                            ?.setImageResource(R.drawable.ic_reload)
                    }
                }
            })
    }
}
