/*
 * Shows the final-image layout with the activity's in-memory bitmap, using a cross-fade, center
 * crop and rounded corners. It also sets the share button to open a share chooser for the given
 * URI. Nothing here writes a file, so the image shown and the image shared come from different
 * sources.
 */
package com.bridazo.gardenphoto.activity

import android.net.Uri
import android.os.StrictMode
import android.view.View
import androidx.core.app.ShareCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bridazo.gardenphoto.utility.clickWithDebounce

fun PreviewActivity.showFinalPicture(imageUri: Uri?) {
    binding.finalCl.visibility = View.VISIBLE

    Glide.with(this)
        .load(bitmap)
        .transition(DrawableTransitionOptions.withCrossFade())
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .apply(
            RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(binding.imageView.resources.getDimension(com.intuit.sdp.R.dimen._20sdp).toInt())
            )
        )
        .into(binding.icFinalImage)

    // imageUri is captured now, and clickWithDebounce filters out rapid repeat taps before this
    // block runs.
    binding.icShare.clickWithDebounce() {
        val builder = StrictMode.VmPolicy.Builder()
        // On each tap, sets a process-wide VM policy that detects all violations and only logs
        // them.
        StrictMode.setVmPolicy(builder.detectAll().penaltyLog().build())
        ShareCompat.IntentBuilder(this)
            .setType("image/*")
            .setChooserTitle("Checkout This AI Art Generator")
            .setText("Check Out This Cool Application --> http://play.google.com/store/apps/details?id=$packageName")
            .setStream(imageUri)
            .startChooser()
    }
}
