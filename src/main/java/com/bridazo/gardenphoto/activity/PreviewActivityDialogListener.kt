/*
 * Handles clicks on a dialog shown by PreviewActivity. Kind 0 clears the activity's
 * isDialogVisible flag and dismisses the dialog. Any other kind sets the flag and opens the system
 * app-details settings page in a new task.
 */
package com.bridazo.gardenphoto.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

class PreviewActivityDialogListener(private val activity: PreviewActivity, private val kind: Int) :DialogInterface.OnClickListener{
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0->{
                activity.isDialogVisible = false
                di.dismiss()
            }else->{
                activity.isDialogVisible = true
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // A "package" URI with the activity's package name selects which app's details
                // page opens.
                val uri: Uri = Uri.fromParts("package", activity.packageName, null as String?)
                intent.data = uri
                activity.startActivity(intent)
            }
        }
    }

}
