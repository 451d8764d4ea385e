package com.bridazo.gardenphoto.model

import android.content.Context
import android.os.AsyncTask

/**
 * Reads the pictures the app saved (getGalleryData: DCIM/directory, oldest first) off the main
 * thread and hands them to onLoaded on it.
 */
class GetAllImages(
    private val context: Context?,
    private val onLoaded: (ArrayList<Gallery>) -> Unit
) : AsyncTask<Void, Void, ArrayList<Gallery>>() {

    override fun doInBackground(vararg params: Void?): ArrayList<Gallery> {
        return context?.getGalleryData() ?: ArrayList()
    }

    override fun onPostExecute(result: ArrayList<Gallery>) {
        onLoaded(result)
    }
}
