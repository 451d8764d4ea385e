/*
 * Hides the given banner holder every time it is called, and declares shared banner state: a list
 * of ad entries and four counters that start at 0.
 */
package com.bridazo.gardenphoto.sdkAds

import android.app.Activity
import android.view.View
import android.widget.LinearLayout

fun Activity.showbannerCommon(adHolder: LinearLayout) {
    adHolder.visibility = View.GONE
  }

     val bannerCommonAds = ArrayList<String?>()
     var bannerCommon_Pos: Int?=0
     var bannerCommon_Own_Status: Int?=0
     var bannerCommon_Custom: Int?=0
     var bannerCommon_Alternate: Int?=0
