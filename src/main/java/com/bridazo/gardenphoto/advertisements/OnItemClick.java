/*
 * Callback receiving a non-null GalleryData together with an int on selection.
 */
package com.bridazo.gardenphoto.advertisements;

import com.bridazo.gardenphoto.gallery.GalleryData;

import org.jetbrains.annotations.NotNull;

public interface OnItemClick {
    void itemSelect(@NotNull GalleryData galleryData, int value);
}
