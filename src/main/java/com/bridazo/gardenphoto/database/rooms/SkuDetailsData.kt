/*
 * Room entity for one purchasable option's labels and SKU values, keyed by id. Every property
 * defaults to an empty string or 0, and SKUData keeps a list of these.
 */
package com.bridazo.gardenphoto.database.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class SkuDetailsData {

    var buttonTitle: String = ""
    var buttonTitleSub: String = ""

    var default: Int = 0
    var desc: String = ""
    var discount: String = ""

    @PrimaryKey
    var id: String = ""

    var sku: String = ""

    var skuDefaultValue: String = ""

    var skuType: String = ""
    var skuValue: String = ""

    var enable: Int = 0

}
