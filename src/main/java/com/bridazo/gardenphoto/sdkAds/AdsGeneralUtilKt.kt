/*
 * Decides ad visibility from a stored AdsOn flag and from placement lists keyed by ad_Keyword: the
 * getters pick one keyword's ad_enable, and setDatalist copies the remaining entries.
 */
package com.bridazo.gardenphoto.sdkAds

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.android.billingclient.ktx.BuildConfig
import com.bridazo.gardenphoto.R

fun Context.checkRefreshBanner(layout: LinearLayout, call: () -> Unit) {

    // If the custom banner is present, it is hidden when offline or when AdsOn is not true. If it
    // is absent, the function returns without calling call when AdsOn is true, and otherwise hides
    // the layout.
    if (layout.findViewById<View>(R.id.ads_custombanner_layout) != null) {
        if (!BuildConfig.isNetworkConnected(this)) {
            layout.visibility = View.GONE
        } else if (this.checkMainStatus() != true) {
            layout.visibility = View.GONE
        }
    } else {
        if (this.checkMainStatus()  != false) {
            return
        }
        layout.visibility = View.GONE
    }

    call()

}

fun getAlternateStatus(list: ArrayList<Model_PlacementDetail>):Int {
    var result = 0
    // The last match wins; no match leaves 0, and a null ad_enable on a match throws.
    list.forEach {
        if (it.ad_Keyword == "ALTERNATIVE") {
            result = it.ad_enable!!
        }
    }
    return result
}

fun getOwnStatus(list: ArrayList<Model_PlacementDetail>): Int {
    // Only the first entry is read, so an empty list throws here.
    return list[0].root_enable!!

}

fun getGameStatus(list: ArrayList<Model_PlacementDetail>): Int {
    var result = 0
    list.forEach {
        if (it.ad_Keyword == "GAME") {
            result = it.ad_enable!!
        }
    }
    return result
}

fun getcustomStatus(list: ArrayList<Model_PlacementDetail>): Int {
    var result = 0
    list.forEach {
        if (it.ad_Keyword == "CUSTOM") {
            result = it.ad_enable!!
        }
    }
    return result
}



fun setDatalist(
    rawlist: ArrayList<Model_PlacementDetail>,
    destinationlist: ArrayList<Model_PlacementDetail>
) {
    val listsize = rawlist.size
    destinationlist.clear()
    rawlist.forEach {

        // This uses contains rather than equality, so a keyword such as CUSTOM_X is dropped too;
        // entries with a null keyword are kept.
        if (!(it.ad_Keyword?.contains("CUSTOM") == true ||
                    it.ad_Keyword?.contains("ALTERNATIVE") == true || it.ad_Keyword?.contains("GAME") == true)) {
            destinationlist.add(it)
        }

    }
    val filteredlistsize = destinationlist.size
}

fun Activity.storedAppData(keyname: String, booleanValue: Boolean) {
    var editor = this.getSharedPreferences("appData", Activity.MODE_PRIVATE)
    var mEditor = editor.edit()
    mEditor.putBoolean(keyname, booleanValue)
    mEditor.apply()
    mEditor.apply()
}

fun Context.checkMainStatus(): Boolean? {
    var editor = this.getSharedPreferences("appData", Activity.MODE_PRIVATE)
    // This defaults to false when AdsOn was never stored, so the result is never null.
    return editor.getBoolean("AdsOn", false)

}
