/*
 * Reports an install or upgrade to the server once per app version, as a job with priority 50 that
 * needs a network and is persisted by the job queue. It reads the last reported version stored
 * under ID_INSTALL_TRACK and, when that differs from the built-in version, sends an "installtrack"
 * event with the old and new versions. Only a response with code 200 stores the new version, so
 * after any failure a later run sends the report again.
 */
package com.bridazo.gardenphoto.job

import com.google.gson.JsonObject
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.db.rooms.AdsAppSettingsData
import com.bridazo.gardenphoto.utils.NODE_CONNECTING
import com.bridazo.gardenphoto.utils.getAPIService
import com.bridazo.gardenphoto.utils.ID_INSTALL_TRACK
import org.json.JSONException
import org.json.JSONObject

class InstallTrackJobs : com.birbit.android.jobqueue.Job(com.birbit.android.jobqueue.Params(50).requireNetwork().persist()) {

    override fun onRun() {

        // Must equal the value written back on a successful report, or every run would find a
        // mismatch and report again.
        val appVersion = "16"
        // Null when no row exists or the database is not set up; null differs from "16", so a
        // first install is reported.
        val adsAppSettingsMyData: String? = appRoomConfig?.adsAppSettingsDao()?.getAdsAppSettingsMyData(ID_INSTALL_TRACK)

        if(appVersion != adsAppSettingsMyData) {

            val jsonObject = com.google.gson.JsonObject()
            jsonObject.addProperty("event_name", "installtrack")
            // The text "null" is sent as an empty old version; a Kotlin null goes to the else
            // branch, where Gson stores it as JSON null.
            if (adsAppSettingsMyData == "null") {
                jsonObject.addProperty("app_old_version", "")
            } else {
                jsonObject.addProperty("app_old_version", adsAppSettingsMyData)
            }
            jsonObject.addProperty("app_version", appVersion)

            val apiService = getAPIService(NODE_CONNECTING)

            apiService?.getWebServerData(jsonObject)?.enqueue(object : retrofit2.Callback<com.google.gson.JsonObject> {

                override fun onFailure(call: retrofit2.Call<JsonObject>, t: Throwable) {}

                override fun onResponse(call: retrofit2.Call<com.google.gson.JsonObject>, response: retrofit2.Response<com.google.gson.JsonObject>) {

                    // Unsuccessful HTTP responses and failures store nothing, leaving the stored
                    // version unchanged.
                    if (response.isSuccessful) try {

                        val responseObj = JSONObject(response.body().toString())
                        val code        = responseObj.getInt("code")

                        if (code == 200) {
                            try {
                                val adsSettings = AdsAppSettingsData()
                                adsSettings.id = ID_INSTALL_TRACK
                                adsSettings.data = "16"
                                appRoomConfig?.adsAppSettingsDao()?.insertAdsAppSettings(adsSettings)
                            } catch (e: IllegalStateException) {
                            }
                        }
                    } catch (e: JSONException) {
                    }
                }
            })
        }
    }

    override fun onAdded() {}

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {}

    /**
     * Returns null for every throwable and run count, so no RetryConstraint is supplied to the
     * queue.
     */
    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): com.birbit.android.jobqueue.RetryConstraint? {
        return null
    }
}
