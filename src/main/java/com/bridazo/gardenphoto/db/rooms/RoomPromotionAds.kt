package com.bridazo.gardenphoto.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One of the app's own promotion ads, as the server's customAds event gives it.
 */
@Keep
@Entity
class RoomPromotionAds {
    @PrimaryKey
    var ID: String = ""
    var ADDDESCD: String = ""
    var ADDTITLE: String = ""
    var CUSTOMMULTI: String = ""
    var BANNER: String = ""
    var COLOR: String = ""
    var DATE: String = ""
    var DESIGNPAGE: String = ""
    var DOWNLOAD: String = ""
    var ENABLE: Int = 0
    var ICON: String = ""
    var INSTALL: String = ""
    var RATING: String = ""
    var REVIEW: String = ""
}
