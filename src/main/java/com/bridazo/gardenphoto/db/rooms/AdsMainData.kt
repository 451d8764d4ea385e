/*
 * Room table of ads keyed by adId, with integer enable and adCount columns. secondAdsList is saved
 * through Converters as one JSON text column, not as rows of the SecondAdsPlacementData table.
 */
package com.bridazo.gardenphoto.db.rooms

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AdsMainData")
class AdsMainData {
    @PrimaryKey
    var adId = ""

    @ColumnInfo
    var adName = ""

    @ColumnInfo
    var enable: Int = 0

    @ColumnInfo
    var adCount: Int = 0

    @ColumnInfo
    var secondAdsList: ArrayList<SecondAdsPlacementData> = ArrayList()
}
