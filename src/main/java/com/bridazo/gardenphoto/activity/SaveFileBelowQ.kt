/*
 * Saves the activity's current bitmap as a JPEG in an album folder under the shared Pictures
 * directory, then shows the result. The file name comes from the current time. After the write,
 * the media scanner is told about the file. Then, on the main thread, the final layout appears, an
 * animation plays, the saved file is loaded into the preview with rounded corners, and the share
 * button is tied to that file.
 */
package com.bridazo.gardenphoto.activity

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bridazo.gardenphoto.utility.clickWithDebounce
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PreviewActivity.saveFileBelowQ() {
    // The timestamp has one-second resolution, so two saves in the same second get the same name
    // and the second write overwrites the first.
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val imageFileName = "IMG_$timeStamp.jpg"

    val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    val dir = File(path, "AI Art Generator")
    // Creates the album folder and any missing parent folders on the first save.
    if (!dir.exists()) dir.mkdirs()
    val output = File(dir, imageFileName)

    // The bitmap must be non-null here: the !! throws before any file is opened.
    val buffer = ByteBuffer.allocate(bitmap!!.byteCount)

    bitmap?.copyPixelsToBuffer(buffer)
    try {
        // The bitmap is written as a JPEG at quality 100, and use closes the stream even if
        // compress throws.
        FileOutputStream(output).use { fileOutputStream ->
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
        }
    } catch (e: IOException) {
        // After an IOException the method carries on into finally, so the scan and preview still
        // run for this path.
        e.printStackTrace()
    } finally {
        // Make the saved image visible in the gallery
        MediaScannerConnection.scanFile(
            this,
            arrayOf(output.absolutePath),
            null,
            mediaScanListener(TAG)
        )
        // Touching views needs the main thread; withContext suspends until this block has
        // finished.
        withContext(Dispatchers.Main) {
            binding.finalCl.visibility = View.VISIBLE
            binding.animationView.playAnimation()

            // Loads the file that was just written rather than the in-memory bitmap, and skips
            // both caches so a reused path is read again from disk.
            Glide.with(this@saveFileBelowQ)
                .load(output)
                .transition(DrawableTransitionOptions.withCrossFade())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(binding.imageView.resources.getDimension(com.intuit.sdp.R.dimen._20sdp).toInt())
                    )
                )
                .into(binding.icFinalImage)

            // The share action gets the saved file, so it shares what the preview shows.
            binding.icShare.clickWithDebounce(PreviewActivityShareImageAction(output, this@saveFileBelowQ))
        }
    }
}
