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

    /** The order of the tag's tab on Home, as the server's position gives it. */
    val zPosition: Int
        get() = position

    constructor()

    constructor(title: String, filter: String, id: String) {
        this.title = title
        this.filter = filter
        this.id = id
    }
}
