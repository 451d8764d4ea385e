/*
 * Hosts the gallery picker screen. onCreate inflates the view binding and puts a
 * GalleryPickerFragment into the frame layout. Pressing back clears the footSelectedImages and
 * pickedPhotos collections, so no selection carries over.
 */
package com.bridazo.gardenphoto.gallery

import android.os.Bundle

import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.databinding.ActivityGalleryPickerBinding
import com.bridazo.gardenphoto.ui.activity.RootActivity
import com.bridazo.gardenphoto.utils.footSelectedImages

class GalleryPickerActivity : RootActivity() {
    private lateinit var activityGalleryPickerBinding: ActivityGalleryPickerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityGalleryPickerBinding = ActivityGalleryPickerBinding.inflate(layoutInflater)
        setContentView(activityGalleryPickerBinding.root)
        // This runs on every onCreate, including recreation, so a new fragment replaces any
        // restored one. commitAllowingStateLoss lets the commit proceed after state is saved, but
        // the transaction is then lost if that state is restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, GalleryPickerFragment()).commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // Default back handling runs first, then both selection collections are emptied.
        super.onBackPressed()
        footSelectedImages.clear()
        pickedPhotos.clear()
    }

}
