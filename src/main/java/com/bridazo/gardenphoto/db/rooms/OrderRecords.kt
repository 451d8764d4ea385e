/*
 * Room table keyed by purchaseTime, so two orders with the same timestamp share one key. @Keep
 * stops code shrinking from removing or renaming the class.
 */
package com.bridazo.gardenphoto.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
@Keep
class OrderRecords {
    @PrimaryKey
    var purchaseTime: Long = 0
    var validity: Long = 0
    var productId: String = ""
    var purchaseToken: String = ""
    var type: String = ""
}
