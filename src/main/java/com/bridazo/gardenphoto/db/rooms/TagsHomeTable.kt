package com.bridazo.gardenphoto.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class TagsHomeTable {
    /**
     * Primary key; two rows with the same id cannot coexist.
     */
    @PrimaryKey
    var id: String = ""
    var title: String = ""
    var filter: String = ""
    var position: Int = 0
    var discoverPosition: Int = 0
}
