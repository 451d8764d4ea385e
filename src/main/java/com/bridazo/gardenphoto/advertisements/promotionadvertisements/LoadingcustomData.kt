package com.bridazo.gardenphoto.advertisements.promotionadvertisements

import android.content.Context
import android.content.Intent
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.db.rooms.RoomPromotionAds
import com.bridazo.gardenphoto.utils.roomTags

var customDataResult: List<RoomPromotionAds> = ArrayList()

var nextPosition: Int = 0

lateinit var indices: ArrayList<Int>
var skippedCount = 0

// Returns the next position in indices whose app is neither this app nor already installed, or -1
private fun nextAdPosition(context: Context): Int {
    if (customDataResult.isEmpty()) {
        return -1
    } else if (nextPosition >= customDataResult.size) {
        nextPosition = 0
    }
    val position = nextPosition++
    try {
        val customAd = customDataResult[indices[position]]
        if (customAd.INSTALL == "com.bridazo.gardenphoto" || getLaunchIntent(context, customAd.INSTALL) != null) {
            // Counts consecutive skips; when it reaches the list size, every ad has been checked
            // and none qualify. For example, with 3 ads all installed, this returns -1.
            skippedCount++
            if (skippedCount == customDataResult.size) {
                skippedCount = 0
                return -1 // no ad found
            } else {
                // look at the next ad
                return nextAdPosition(context)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    skippedCount = 0
    return position
}

fun getLaunchIntent(context: Context, packageName: String?): Intent? {
    return context.packageManager.getLaunchIntentForPackage(packageName!!)
}

fun loadingcustomData(context: Context): RoomPromotionAds? {
    customDataResult = (appRoomConfig?.roomCustomAdsDao()?.getRoomAdvertisement() as ArrayList<RoomPromotionAds>?)!!
    if (customDataResult.isNotEmpty()) {
        roomTags = appRoomConfig?.roomTagsDao()?.getRoomAdsLoaded()!!
        // The shuffled order is built once for each size of the list and then kept, so later calls
        // walk the same order.
        if (!::indices.isInitialized || indices.size != customDataResult.size) {
            indices = ArrayList(customDataResult.size)
            for (i in customDataResult.indices) {
                indices.add(i)
            }
            indices.shuffle()
        }
    }
    val number = nextAdPosition(context)
    return if (number != -1) customDataResult[indices[number]] else null
}
