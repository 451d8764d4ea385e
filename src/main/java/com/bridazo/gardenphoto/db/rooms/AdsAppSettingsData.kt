/*
 * Room table of integer-keyed rows whose data column defaults to the text "null".
 */
package com.bridazo.gardenphoto.db.rooms

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
open class AdsAppSettingsData {
    @PrimaryKey
    var id = 0

    var data = "null"
}
