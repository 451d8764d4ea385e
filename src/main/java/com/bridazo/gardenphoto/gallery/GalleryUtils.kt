package com.bridazo.gardenphoto.gallery

import android.os.Build

/**
 * The photos picked in this picker session, by MediaStore id; cleared when the picker is left.
 */
val pickedPhotos = HashMap<Long, GalleryData>()

/**
 * From Android 10 (Q) images are queried on the external volume's own content uri.
 */
fun isQPlus(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
