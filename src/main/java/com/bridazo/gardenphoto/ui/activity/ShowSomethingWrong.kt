/*
 * Switches the set-image screen to its error state: it hides the progress animation and heading
 * and shows the error layout, whose back button opens the gallery picker.
 */
package com.bridazo.gardenphoto.ui.activity

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.gallery.GalleryPickerActivity

internal fun SetImageActivity.showSomethingWrong() {
    findViewById<LottieAnimationView>(R.id.lottieProgress).visibility = View.GONE
    findViewById<AppCompatTextView>(R.id.txtMainHead).visibility = View.GONE
    findViewById<ConstraintLayout>(R.id.laySomethingWrong).visibility = View.VISIBLE
    // Unlike the upload routing paths, this does not finish the activity, so it stays below the
    // picker.
    findViewById<AppCompatButton>(R.id.btnBack).clickWithDebounce {
        startActivity(
            Intent(
                applicationContext,
                GalleryPickerActivity::class.java
            )
        )
    }
}
