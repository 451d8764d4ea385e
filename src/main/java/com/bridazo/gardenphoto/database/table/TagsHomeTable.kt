/*
 * Room entity for a titled tag with a filter string, keyed by id, carrying two independent integer
 * positions that default to 0.
 */
package com.bridazo.gardenphoto.database.table

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class TagsHomeTable {
    var title: String = ""
    var filter: String = ""
    var position: Int = 0
    @PrimaryKey
    var id: String = ""
    var discoverPosition: Int = 0
}
