/*
 * Room table keyed by subAdsId holding a placement id, keyword, tag and integer enable value. The
 * same class also appears as JSON elements inside AdsMainData.secondAdsList, where its Room
 * annotations play no part.
 */
package com.bridazo.gardenphoto.db.rooms

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SecondAdsPlacementData")
class SecondAdsPlacementData {
    @PrimaryKey
    var subAdsId = ""

    @ColumnInfo
    var adPlacementId = ""

    @ColumnInfo
    var adKeyword = ""

    @ColumnInfo
    var tag = ""

    @ColumnInfo
    var enable: Int = 0

}
