/*
 * Room entity for a product group keyed by id, with its SkuDetailsData options held in details.
 */
package com.bridazo.gardenphoto.database.table

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bridazo.gardenphoto.database.rooms.SkuDetailsData

@Keep
@Entity
class SKUData {
    var enableSku: Int = 0
    var description: String = ""
    @PrimaryKey
    var id: String = ""
    var image: String = ""
    var title: String = ""
    /**
     * Room needs a type converter to store this list in a column. It defaults to empty.
     */
    var details: ArrayList<SkuDetailsData> = ArrayList()
}
