/*
 * Room entity for one JSON item record; Gson maps JSON names like _id and __v onto these
 * properties, and every field has a default so an empty instance can be built.
 */
package com.bridazo.gardenphoto.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Keep
@Entity
data class Items(
    @field:PrimaryKey(autoGenerate = true)
    var test:Int =0,
    @SerializedName("_id")
    var Id: String? = null,

    @SerializedName("project")
    var project: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("key")
    var key: String? = null,

    @SerializedName("config")
    var config: Config? = Config(),

    @SerializedName("version")
    var version: String? = null,

    @SerializedName("priority")
    var priority: Double? = null,

    @SerializedName("__v")
    var _v: Int? = null,

    @SerializedName("createdAt")
    var createdAt: String? = null,

    @SerializedName("updatedAt")
    var updatedAt: String? = null
)
