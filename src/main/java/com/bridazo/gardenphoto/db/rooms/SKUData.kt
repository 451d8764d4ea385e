/*
 * Room table keyed by string id. details is a list saved as one JSON column through Converters,
 * and enableSku is an integer.
 */
package com.bridazo.gardenphoto.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
@Keep
class SKUData {
    @PrimaryKey
    var id = ""
    var image = ""
    var title = ""
    var description = ""
    var details = ArrayList<SkuDetailsData>()
    var enableSku = 0
}
