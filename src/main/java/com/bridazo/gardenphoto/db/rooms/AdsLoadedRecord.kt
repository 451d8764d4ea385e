/*
 * Room table of rows keyed by a string id, each storing an ad id, an ad name and a placement name.
 */
package com.bridazo.gardenphoto.db.rooms

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class AdsLoadedRecord {
    @PrimaryKey
    var id = ""
    var adsId = ""
    var adsName = ""
    var placementName = ""
}
