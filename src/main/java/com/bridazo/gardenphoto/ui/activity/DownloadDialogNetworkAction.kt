/*
 * Handles the download dialog's network-gated option: it disables the reward-ad layout, then opens
 * the in-app purchase dialog when a connection exists or shows a connection toast, and dismisses
 * the dialog in both cases.
 */
package com.bridazo.gardenphoto.ui.activity

import android.app.Dialog
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.utils.isNetworkConnected

internal class DownloadDialogNetworkAction(
    private val downloadDialog: Dialog,
    private val activity: SetImageActivity
) : Function0<Unit> {
    override fun invoke() {
        downloadDialog.findViewById<ConstraintLayout>(R.id.layRewardAds1).isEnabled =
            false
        if (activity.isNetworkConnected()) {
            activity.showInappDialog()
        } else {
            Toast.makeText(activity, activity.resources.getString(R.string.please_check_connection), Toast.LENGTH_SHORT)
                .show()
        }
        downloadDialog.dismiss()
    }
}
