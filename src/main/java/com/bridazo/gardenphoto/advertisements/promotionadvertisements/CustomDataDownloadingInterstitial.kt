/*
 * Downloads a list of URLs into a CUSTOM folder under the app's files directory on a background
 * thread. It calls onLoaded only if every URL ended up as a local file, and onFailed otherwise. A
 * file that already exists counts as done without any network access. The file name is the URL's
 * last path segment, so two URLs ending in the same name share one file.
 */
package com.bridazo.gardenphoto.advertisements.promotionadvertisements

import android.content.Context
import android.os.AsyncTask
import android.os.Process
import com.bridazo.gardenphoto.advertisements.CustomDataListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class CustomDataDownloadingInterstitial(
    val context: Context,
    private val paths: ArrayList<String>,
    private val customDataListener: CustomDataListener
) : AsyncTask<String?, Int?, String?>() {
    override fun doInBackground(vararg strings: String?): String? {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY)
        val done: MutableList<String?> = ArrayList()
        // Every path is tried, even after an earlier one has failed.
        for (i in paths.indices) if (downloading(paths[i])) done.add(paths[i])
        return if (done.size == paths.size) "done" else "failed"
    }

    override fun onPostExecute(s: String?) {
        super.onPostExecute(s)
        // Runs on the main thread once the background work returns "done" or "failed".
        if (s.equals("done")) customDataListener.onLoaded()
        else customDataListener.onFailed()
    }

    /**
     * Returns true only when the file was already cached or was written out in full; any error
     * path returns false.
     */
    private fun downloading(file: String): Boolean {
        var myDataFile: File? = null
        var localDataPath = ""
        try {
            val uri = URL(file)
            val localData = context.filesDir.toString()
            val localDirectory = File(localData, "CUSTOM")
            if (!localDirectory.exists()) localDirectory.mkdir()
            val fileName = file.substring(file.lastIndexOf('/') + 1)
            myDataFile = File(localDirectory, fileName)
            // An existing file is accepted without checking its size or its content.
            if (myDataFile.exists()) return true
            localDataPath = myDataFile.absolutePath
            val urlConnection = uri.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            urlConnection.connect()
            var inputStream: InputStream? = null
            // With any status other than 200, there is no stream to read, so the file is created
            // but left empty.
            if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = urlConnection.inputStream
            }
            val fileLength = urlConnection.contentLength
            val outputStream = FileOutputStream(myDataFile)
            // Reads in chunks of up to 64000 bytes. For example, a 150000-byte reply takes at
            // least three reads, and total must reach 150000 to match the content length.
            val buffer = ByteArray(64000)
            var total: Long = 0
            var count = 0
            if (inputStream != null) {
                while ((inputStream.read(buffer).also { count = it }) > 0) {
                    total += count.toLong()
                    outputStream.write(buffer, 0, count)
                }
            }
            outputStream.close()
            inputStream?.close()
            // An incomplete download is discarded. A reply without a length (-1) is complete once
            // it has been read to its end.
            if (fileLength == total.toInt() || fileLength == -1 && inputStream != null) return true
            // A size mismatch removes the partial file so that a later run downloads it again.
            if (myDataFile.exists()) myDataFile.delete()
        } catch (e: IOException) {
            e.printStackTrace()
            val data = File(localDataPath)
            if (!data.exists()) return false
            data.delete()
        } catch (e: NullPointerException) {
            e.printStackTrace()
            val data = File(localDataPath)
            if (data.exists()) data.delete()
        } catch (e: Exception) {
            e.printStackTrace()
            val data = File(localDataPath)
            if (data.exists()) data.delete()
        }
        return false
    }
}
