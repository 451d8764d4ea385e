/*
 * Saves the activity's bitmap as a full-quality JPEG in private storage, then copies it into the
 * shared Pictures directory. On Android 10 and above it creates a MediaStore entry with a
 * timestamped name under a Pictures subfolder and streams the private file into it. It then
 * requests a media scan and calls PreviewActivitySaveFileScan with the new URI on the main
 * dispatcher. Below Android 10 it either requests WRITE_EXTERNAL_STORAGE and returns, or calls
 * saveFileBelowQ when already granted. The copy runs in a finally block, so it is attempted even
 * when compressing throws.
 */
package com.bridazo.gardenphoto.activity

import com.bridazo.gardenphoto.sdkAds.AdsManager_AppOpen
import kotlinx.coroutines.withContext

suspend fun PreviewActivity.saveFileInPicturesDirectory() {
    // The fixed name means each call overwrites the previous private copy.
    val saveFile = java.io.File(filesDir, "16842755.jpg")

    try {
        //Save Bitmap in the device for saving it in its original size
        java.io.FileOutputStream(saveFile).use { fos ->
            bitmap?.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, fos)
        }
    } catch (e: java.lang.Exception) {
        e.toString()
    } finally {
        // Generate a timestamp to create a unique file name
        val timestamp = java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.getDefault()).format(
            java.util.Date()
        )
        // Generate the file name with the current timestamp
        val fileName = "IMG_$timestamp.jpg"

        // Check device version Android 10 and above
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {

            val contentValues = android.content.ContentValues().apply {
                put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, android.os.Environment.DIRECTORY_PICTURES + "/AI Art Generator")
            }

            val contentResolver = contentResolver
            // insert can return null, and then nothing is copied and no callback runs.
            val targetUri = contentResolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

            targetUri?.let { uri ->
                try {
                    val outputStream = contentResolver.openOutputStream(uri)
                    outputStream?.use {
                        java.io.FileInputStream(saveFile).use { inputStream ->
                            val buffer = ByteArray(1024)
                            var length: Int
                            // The also block stores the byte count before it is compared, and read
                            // returns -1 at end of stream.
                            while (inputStream.read(buffer).also { length = it } != -1) {
                                it.write(buffer, 0, length)
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    val errorMessage = e.localizedMessage
                    e.printStackTrace()
                } finally {
                    //updated file path
                    val path = uri.path
                    // The scan completion callback is empty, so nothing waits for the scan.
                    android.media.MediaScannerConnection.scanFile(this, arrayOf(path), null) { _, _ ->
                    }
                    // This is in a finally block, so the callback gets the URI even if the copy
                    // failed.
                    withContext(kotlinx.coroutines.Dispatchers.Main) {
                        PreviewActivitySaveFileScan(this@saveFileInPicturesDirectory,  uri)
                    }
                }
            }
        } else {
            // Below Android 10 the storage permission is needed
            if (android.content.pm.PackageManager.PERMISSION_GRANTED != androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The flag is set before the system permission dialog appears.
                AdsManager_AppOpen.permissionRequest = true
                androidx.core.app.ActivityCompat.requestPermissions(
                    this,
                    arrayOf<String>(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    STORAGE_PERMISSION_CODE)
                // Nothing is saved on this call when permission is missing.
                return
            } else {
                this@saveFileInPicturesDirectory.saveFileBelowQ()
           }
        }
    }
}
