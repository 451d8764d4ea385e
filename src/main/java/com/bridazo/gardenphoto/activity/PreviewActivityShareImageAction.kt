package com.bridazo.gardenphoto.activity

import android.net.Uri
import android.os.StrictMode
import androidx.core.app.ShareCompat
import java.io.File

class PreviewActivityShareImageAction(private val imageFile: File,private val activity: PreviewActivity): ()->Unit{
    override fun invoke() {

        val imageUri = Uri.fromFile(imageFile)
        // The process-wide VM policy is replaced with one that only logs, so sharing the file URI
        // below is reported in the log instead of throwing.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build())
        ShareCompat.IntentBuilder(activity)
            .setType("image/*")
            .setChooserTitle("Checkout This AI Art Generator")
            .setText("Check Out This Cool Application --> http://play.google.com/store/apps/details?id=${activity.packageName}")
            .setStream(imageUri)
            .startChooser()
    }

}
