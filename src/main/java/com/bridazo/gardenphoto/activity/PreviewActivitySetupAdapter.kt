/*
 * Fills the horizontal style list with the first six entries of styleList. Tapping an entry sets
 * style, refreshes the banner ads and returns the flipper from child 1 to child 0 with the overlay
 * views hidden. The first style chosen is kept in enhancePhotoDataSaved.
 */
package com.bridazo.gardenphoto.activity

import com.bridazo.gardenphoto.adapter.StyleAdapter
import com.bridazo.gardenphoto.model.Items
import com.bridazo.gardenphoto.utility.invisible

fun PreviewActivity.setupAdapter() {
    binding.rcStyle.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(
        this,
        androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL,
        false
    )
    // styleList must be non-null with at least six items, or subList throws.
    binding.rcStyle.adapter = StyleAdapter(
        styleList!!.subList(0, 6),
        2,
        if (styleList!!.subList(0, 6).contains(style)) oldStyle else null
    ) {

        // Clicks whose value is not an Items are ignored.
        style = it as? Items ?:  return@StyleAdapter
        callBannerAds()

        if (binding.viewFlipper.displayedChild == 1) {
            binding.viewFlipper.displayedChild = 0
            binding.progressView.invisible()
            binding.btnCross.invisible()
            binding.gradientView.invisible()
            binding.tvTitle.invisible()
            binding.tvDesc.invisible()
            isStyleApply = true
        }

        // This is set only once, so later picks don't replace the first one.
        if (enhancePhotoDataSaved == null) {
            enhancePhotoDataSaved = style!!
        }
    }
}
