package com.bridazo.gardenphoto.advertisements.promotionadvertisements

import android.content.Context
import android.content.Intent
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.db.rooms.RoomPromotionAds
import com.bridazo.gardenphoto.utils.roomTags

var customDataResult: List<RoomPromotionAds> = ArrayList()

var mAdsMax: Int = 0

lateinit var indices: ArrayList<Int>
var getApkCount = 0

// Returns the next position in indices whose app is neither this app nor already installed, or -1
private fun mGetApk(context: Context): Int {
    if (customDataResult.isEmpty()) {
        return -1
    } else if (mAdsMax >= customDataResult.size) {
        mAdsMax = 0
    }
    val mAdsAnswer = mAdsMax++
    try {
        val games = customDataResult[indices[mAdsAnswer]]
        if (games.INSTALL == "com.bridazo.gardenphoto" || getLaunchIntent(context, games.INSTALL) != null) {
            // Counts consecutive skips; when it reaches the list size, every ad has been checked
            // and none qualify. For example, with 3 ads all installed, this returns -1.
            getApkCount++
            if (getApkCount == customDataResult.size) {
                getApkCount = 0
                return -1 // none games found
            } else {
                // get new games
                return mGetApk(context)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    getApkCount = 0
    return mAdsAnswer
}

fun getLaunchIntent(context: Context, pack: String?): Intent? {
    return context.packageManager.getLaunchIntentForPackage(pack!!)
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
    val number = mGetApk(context)
    return if (number != -1) customDataResult[indices[number]] else null
}
