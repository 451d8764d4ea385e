/*
 * Queries MediaStore for files whose path contains the app's DCIM folder and turns each row into a
 * Gallery item, ordered oldest first by DATE_ADDED. On Android Q and later it matches
 * RELATIVE_PATH on the external_primary volume; earlier releases match the DATA file path on the
 * external volume. mimType supplies the extension that sets each item's video flag. An exception
 * during the query is printed, and the items collected before it are returned.
 */
package com.bridazo.gardenphoto.model

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import com.bridazo.gardenphoto.R

import java.util.ArrayList

fun Context.getGalleryData(): ArrayList<Gallery> {

    val list = arrayListOf<Gallery>()


    //app folder directory path inside DCIM
    val pathname =
        Environment.DIRECTORY_DCIM + getString(R.string.directory)
    val contentResolver = this.contentResolver

    val selection =   if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.RELATIVE_PATH +" like ? "  else  MediaStore.Images.Media.DATA +" like ? "
    // The surrounding % lets LIKE match any value that contains the folder path, including deeper
    // subfolders.
    val selectionArgs = arrayOf("%$pathname%")


    val queryUri =        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Files.getContentUri("external_primary")
    else MediaStore.Files.getContentUri("external")
    val projection =    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.RELATIVE_PATH
    ) else  arrayOf(MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.DATA
    )


    try {
        contentResolver.query(
            queryUri,
            projection,
            selection,
            selectionArgs,
            MediaStore.MediaColumns.DATE_ADDED + " ASC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
                // The item Uri is always built against the external volume, whichever volume was
                // queried.
                val photoUri: Uri =
                    ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id)

                val item = Gallery()
                item.uri = photoUri
                // Only an mp4 MIME type marks a row as video; other video formats stay false.
                item.isVideo = mimType(photoUri) == "mp4"
                mimType(photoUri) == "mp4"

                list.add(item)

            }

        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return list
}

/**
 * Maps the MIME type reported by the content resolver to a file extension; when no extension is
 * known, toString on the null result yields the text "null".
 */
fun Context.mimType(path: Uri?): String {
    val mime = MimeTypeMap.getSingleton()
    return mime.getExtensionFromMimeType(contentResolver.getType(path!!)).toString()
}
