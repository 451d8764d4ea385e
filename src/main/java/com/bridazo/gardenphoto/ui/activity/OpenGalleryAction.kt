/*
 * Opens GalleryPickerActivity when invoked, without finishing the current activity.
 */
package com.bridazo.gardenphoto.ui.activity

import android.content.Intent
import com.bridazo.gardenphoto.gallery.GalleryPickerActivity

internal class OpenGalleryAction(
    private val activity: SetImageActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.startActivity(
            Intent(
                activity.applicationContext,
                GalleryPickerActivity::class.java
            )
        )
    }
}
