/*
 * Shows the terms-of-use HTML in a WebView, first from a locally stored settings row and then from
 * a server reply. onCreate sets up the header and back button, loads any row stored under
 * ID_TERMOFUSE, then calls getTermOfUse, which posts an event_name of terms_of_use through
 * Retrofit's enqueue. A reply with code 200 and non-empty content replaces what the WebView shows
 * and is written back under the same id, so the next launch shows it before the network answers.
 * The progress bar is hidden whether the call succeeds or fails.
 */
package com.bridazo.gardenphoto.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.JsonObject
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.db.rooms.AdsAppSettingsData
import com.bridazo.gardenphoto.utils.NODE_CONNECTING
import com.bridazo.gardenphoto.utils.getAPIService
import com.bridazo.gardenphoto.utils.ID_TERMOFUSE
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TermOfUseActivity : RootActivity() {

    private fun getTermOfUse() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("event_name", "terms_of_use")
        val postService = getAPIService(NODE_CONNECTING)
        // If getAPIService returns null, nothing is enqueued, neither callback runs and the
        // progress bar keeps its layout visibility.
        postService?.getWebServerData(jsonObject)?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // The view is looked up again on each callback, and the null check skips the
                // change when the layout has no progress view.
                if (findViewById<ProgressBar>(R.id.progress) != null)
                    findViewById<ProgressBar>(R.id.progress).visibility =
                        View.GONE
                if (response.isSuccessful) {
                    try {
                        // The Gson body is turned back into text and parsed with org.json. A null
                        // body becomes the string "null", and that or a missing "code", "data" or
                        // "content" throws JSONException, which is swallowed so the stored copy
                        // stays on screen.
                        val jsonObject = JSONObject(response.body().toString())
                        if (jsonObject.getInt("code") == 200) {
                            val description = jsonObject.getJSONObject("data").getString("content")
                            // Empty content is neither shown nor stored, so an earlier stored copy
                            // is kept.
                            if (description != "") {
                                if (findViewById<WebView>(R.id.webView) != null) {
                                    findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
                                    findViewById<WebView>(R.id.webView)
                                        .loadDataWithBaseURL(null, description, "text/html", "UTF-8", null)
                                }
                                // Cache the terms text under settings id 2
                                val appDetailsData = AdsAppSettingsData().apply {
                                    id = ID_TERMOFUSE
                                    data = description
                                }
                                appRoomConfig?.adsAppSettingsDao()?.insertAdsAppSettings(appDetailsData)
                            }
                        }
                    } catch (_: JSONException) {
                    }
                }
            }

            // On a network failure only the spinner is hidden, and whatever onCreate loaded stays
            // visible.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                if (findViewById<ProgressBar>(R.id.progress) != null)
                    findViewById<ProgressBar>(R.id.progress).visibility =
                        View.GONE
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the privacy-policy layout, and only the header text set below tells the two
        // screens apart.
        setContentView(R.layout.activity_privacy_policy)
        findViewById<View>(R.id.layHeader).findViewById<TextView>(R.id.txtHeader).text =
            "Term Of Use"
        findViewById<View>(R.id.layHeader).findViewById<ImageView>(R.id.ivBack)
            .clickWithDebounce { onBackPressed() }


        // With no database or no row for ID_TERMOFUSE nothing is loaded here, and the WebView
        // waits for the server reply.
        appRoomConfig?.adsAppSettingsDao()?.getAdsAppSettingsID(ID_TERMOFUSE)?.let { settingsData ->
            findViewById<WebView>(R.id.webView).let {
                findViewById<WebView>(R.id.webView)?.visibility = View.VISIBLE
                // Online or offline, the stored copy shows until the server answers.
                findViewById<WebView>(R.id.webView)?.loadDataWithBaseURL(null, settingsData.toString(), "text/html", "UTF-8", null)
            }

        }

        // Runs after the stored copy is shown, so a later successful reply overwrites it on
        // screen.
        getTermOfUse()

    }
}
