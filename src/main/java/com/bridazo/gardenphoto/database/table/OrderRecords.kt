/*
 * Room entity for a purchase record keyed by purchaseTime, so records with equal timestamps
 * collide on the primary key.
 */
package com.bridazo.gardenphoto.database.table

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class OrderRecords {
    @PrimaryKey
    var purchaseTime: Long = 0L
    var validity = 0L
    var productId: String = ""
    var purchaseToken: String = ""
    var type: String = ""
}
