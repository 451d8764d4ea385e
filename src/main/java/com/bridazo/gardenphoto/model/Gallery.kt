/*
 * Carries one media item, a content Uri plus a video flag, through Parcels; writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.bridazo.gardenphoto.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

//Gallery get media data model class

@Keep
class Gallery() : Parcelable {
    var uri: Uri? = null
    var isVideo = false

    constructor(parcel: Parcel) : this() {
        isVideo = parcel.readByte() != 0.toByte()
        uri = parcel.readParcelable(Uri::class.java.classLoader)
    }

    /**
     * The flag goes first as a single byte, 1 or 0, then the Uri, matching the read order in the
     * Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isVideo) 1 else 0)
        parcel.writeParcelable(uri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Gallery> {
        override fun createFromParcel(parcel: Parcel): Gallery {
            return Gallery(parcel)
        }

        override fun newArray(size: Int): Array<Gallery?> {
            return arrayOfNulls(size)
        }
    }

}
