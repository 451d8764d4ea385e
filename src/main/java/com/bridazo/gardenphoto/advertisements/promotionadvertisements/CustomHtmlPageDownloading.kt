/*
 * Saves one web page into a given local directory on a background thread, using
 * CustomHtmlTagsSaveJsoup.getPage, and reports the result to the listener.
 */
package com.bridazo.gardenphoto.advertisements.promotionadvertisements

import android.content.Context
import android.os.AsyncTask
import android.os.Process
import com.bridazo.gardenphoto.advertisements.CustomHtmlListener

class CustomHtmlPageDownloading(
    val context: Context,
    private val mLocationDir: String,
    private val customHtmlListener: CustomHtmlListener
) : AsyncTask<String?, Int?, Boolean?>() {
    var customHtmlTagsSaveJsoup: CustomHtmlTagsSaveJsoup = CustomHtmlTagsSaveJsoup()

    override fun doInBackground(vararg urls: String?): Boolean? {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY)
        // urls[0] is required. The saved name is its last path segment, so a URL ending in
        // /promo/index.html is saved as index.html.
        val isDone = customHtmlTagsSaveJsoup.getPage(
            checkNotNull(urls[0]),
            mLocationDir, checkNotNull(urls[0]?.substring(checkNotNull(urls[0]?.lastIndexOf('/')) + 1))
        )
        return isDone
    }

    override fun onPostExecute(done: Boolean?) {
        super.onPostExecute(done)
        // A null result throws here instead of reporting failure.
        if (checkNotNull(done)) customHtmlListener.onPageDownloaded()
        else customHtmlListener.onPageDownloadFailed()
    }
}
