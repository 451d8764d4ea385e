/*
 * Room entity storing one SKU row keyed by the string id. Every column defaults to an empty string
 * or 0, and @Keep stops code shrinking from stripping or renaming the class.
 */
package com.bridazo.gardenphoto.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class SkuDetailsData {

    @PrimaryKey
    var id: String = ""
    var buttonTitle: String = ""
    var buttonTitleSub: String = ""
    var desc: String = ""
    var discount: String = ""
    var sku: String = ""
    var skuDefaultValue: String = ""
    var skuValue: String = ""
    var skuType:String = ""
    var enable:Int=0
    var default:Int=0

}
