/*
 * Room entity keyed by _id that stores one tag-linked thumbnail record and can also cross a
 * Parcel. Every column, including the counts, position and flags, is a String. writeToParcel and
 * the Parcel constructor handle all eleven fields in the same order, so a new field must be added
 * to both at the same position.
 */
package com.bridazo.gardenphoto.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

//Tag Wise table data model class

@Keep
@Entity
class TagWiseThumbModel() : Parcelable {

    /**
     * Each row's _id must be unique within the table.
     */
    @PrimaryKey
    var _id: String =""
    var title: String=""
    var effect_code: String=""
    var tag_id: String=""
    var thumb: String=""
    var position: String=""
    var tot_downloaded: String=""
    var tot_saved: String=""
    var is_premium: String=""
    var enable: String=""
    var date: String=""

    /**
     * Fields are read in the order writeToParcel wrote them; each !! relies on those writes coming
     * from non-null properties.
     */
    constructor(parcel: Parcel) : this() {
        _id = parcel.readString()!!
        title = parcel.readString()!!
        effect_code = parcel.readString()!!
        tag_id = parcel.readString()!!
        thumb = parcel.readString()!!
        position = parcel.readString()!!
        tot_downloaded = parcel.readString()!!
        tot_saved = parcel.readString()!!
        is_premium = parcel.readString()!!
        enable = parcel.readString()!!
        date = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(title)
        parcel.writeString(effect_code)
        parcel.writeString(tag_id)
        parcel.writeString(thumb)
        parcel.writeString(position)
        parcel.writeString(tot_downloaded)
        parcel.writeString(tot_saved)
        parcel.writeString(is_premium)
        parcel.writeString(enable)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagWiseThumbModel> {
        override fun createFromParcel(parcel: Parcel): TagWiseThumbModel {
            return TagWiseThumbModel(parcel)
        }

        override fun newArray(size: Int): Array<TagWiseThumbModel?> {
            return arrayOfNulls(size)
        }
    }


}
