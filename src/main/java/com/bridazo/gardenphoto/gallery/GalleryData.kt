/*
 * Mutable record of one gallery image: its URI string, a numeric id and an orientation value.
 */
package com.bridazo.gardenphoto.gallery

data class GalleryData(
    var uri: String? = null,
    var imageIdList: Long = 0L,
    var orientationList: Int = 0
)
