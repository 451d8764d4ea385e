/*
 * Shows the privacy policy as HTML in a WebView, first from a local Room copy and then refreshed
 * from the server. onCreate renders any stored row keyed by ID_PP, then getPP posts an event_name
 * request. A successful reply with code 200 and non-empty data.content replaces the page. That
 * content is also stored under the same ID, so the next opening starts from the newest text.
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
import com.bridazo.gardenphoto.utils.ID_PP

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import org.json.JSONException
import org.json.JSONObject

class PrivacyPolicyActivity : RootActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)

        findViewById<View>(R.id.layHeader).findViewById<TextView>(R.id.txtHeader).text = "Privacy Policy"
        findViewById<View>(R.id.layHeader).findViewById<ImageView>(R.id.ivBack).also {
            it.clickWithDebounce {
                onBackPressed()
            }
        }

        // Renders the stored row before the request below finishes, online or offline.
        val adsAppSettingsID = appRoomConfig?.adsAppSettingsDao()?.getAdsAppSettingsID(ID_PP)
        if (adsAppSettingsID != null) {
            // The null check lets a layout without the webView id skip rendering instead of
            // throwing.
            if (findViewById<WebView?>(R.id.webView) != null) {
                findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
                findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, adsAppSettingsID.toString(), "text/html", "UTF-8", null)
            }
        }

        getPP()

    }

    private fun getPP() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("event_name", "privacypolicy")
        // getAPIService may give null, in which case no request is sent and the spinner stays
        // visible. Retrofit runs these callbacks on the main thread, so they can touch views.
        getAPIService(NODE_CONNECTING)?.getWebServerData(jsonObject)?.enqueue(object : Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                if (findViewById<ProgressBar?>(R.id.progress) != null) {
                    findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                }
                if (response.isSuccessful) {
                    try {
                        // The Gson body is turned into its JSON text and reparsed with org.json. A
                        // malformed reply, or a missing code, data or content key, throws
                        // JSONException, which is ignored and leaves the cached page.
                        val jsonObject = JSONObject("${response.body()}")
                        if (jsonObject.getInt("code") == 200) {
                            val content = jsonObject.getJSONObject("data").getString("content")

                            // An empty content keeps both the shown page and the stored copy
                            // unchanged.
                            if (content != "") {
                                if (findViewById<WebView?>(R.id.webView) != null) {
                                    findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
                                    findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
                                }
                                val settings = AdsAppSettingsData()
                                settings.id = ID_PP
                                settings.data = content
                                appRoomConfig?.adsAppSettingsDao()?.insertAdsAppSettings(settings)
                            }

                        }
                    } catch (e: JSONException) {

                    }
                }
            }

            // A network failure only hides the spinner; whatever was rendered from the stored row
            // stays.
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                if (findViewById<ProgressBar?>(R.id.progress) != null) {
                    findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                }
            }
        })
    }

}
