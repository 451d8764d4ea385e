/*
 * Listener for MediaScannerConnection scan completion whose callback does nothing with the scanned
 * path or URI.
 */
package com.bridazo.gardenphoto.activity

import android.media.MediaScannerConnection
import android.net.Uri

class PreviewActivityScanCompletedListener(private val kind: Int) : MediaScannerConnection.OnScanCompletedListener{
    override fun onScanCompleted(s: String?, uri: Uri?) {
    }

}
