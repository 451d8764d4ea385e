/*
 * Room table keyed by string id, with an integer orderTag and text attr and ids columns.
 */
package com.bridazo.gardenphoto.db.rooms

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class RoomTags {
    var orderTag: Int = 0
    @PrimaryKey
    var id = ""
    var attr = ""
    var ids = ""
}
