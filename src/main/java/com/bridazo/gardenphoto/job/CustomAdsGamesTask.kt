/*
 * Fetches ad tags and then custom ads from the server and stores both in the local Room database,
 * as a job with priority 100 that needs a network and is persisted by the job queue. onRun only
 * enqueues the first request through Retrofit, so it returns before any response arrives. A
 * successful tag response, with every tag parsed, starts the second request from inside its
 * callback. Each tag row is written as soon as it is parsed, while the ad table is cleared before
 * the ad list is read. Failed calls, non-200 codes and bad JSON are caught and end the chain with
 * nothing logged, apart from a stack trace on the outer catch of the tag response.
 */
package com.bridazo.gardenphoto.job

import com.birbit.android.jobqueue.Params
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.db.rooms.RoomPromotionAds
import com.bridazo.gardenphoto.db.rooms.RoomTags
import com.bridazo.gardenphoto.utils.CUSTOM_ADS_URL
import com.bridazo.gardenphoto.utils.NODE_CONNECTING
import com.bridazo.gardenphoto.utils.getAPIService
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Fetches the custom ad tags and the custom ads from the server and stores them in the local database.
 */

class CustomAdsGamesTask : com.birbit.android.jobqueue.Job(Params(100).requireNetwork().persist()) {

    /**
     * Every parsed tag is appended here as well as written to the database, so repeated runs of
     * the same job object keep adding to it.
     */
    private val customAdTagsList            = java.util.ArrayList<RoomTags>()
    private val ids                         = java.util.ArrayList<String>()
    private val attr                        = java.util.ArrayList<String>()

    override fun onRun(){

        val jsonObject   = com.google.gson.JsonObject()
        jsonObject.addProperty("event_name", "customAdsTaglist")

        val apiService  = getAPIService(NODE_CONNECTING)

        // getAPIService may return null, in which case no request is made and the job ends with
        // nothing fetched.
        apiService?.getWebServerData(jsonObject)?.enqueue(object : retrofit2.Callback<com.google.gson.JsonObject> {

            override fun onFailure(call: retrofit2.Call<com.google.gson.JsonObject>, t: Throwable) {}

            override fun onResponse(call: retrofit2.Call<com.google.gson.JsonObject>, response: retrofit2.Response<com.google.gson.JsonObject>) {

                if (response.isSuccessful) {

                    try {

                        // The Gson body is turned back into JSON text so org.json can parse it; a
                        // null body becomes the text "null", which JSONObject rejects, so the
                        // outer catch takes it.
                        val responseObj = JSONObject(response.body().toString())
                        val code        = responseObj.getInt("code")

                        if (code == 200) {

                            try {

                                // A missing or non-array "data" throws into the inner catch, and
                                // then storeCustomAdData is never called.
                                val jsonArray = responseObj.getJSONArray("data")

                                for (i in 0 until jsonArray.length()) {

                                    val tagObject = jsonArray.getJSONObject(i)

                                    val roomTagsData = RoomTags()
                                    roomTagsData.id = tagObject.getString("_id");
                                    roomTagsData.attr = tagObject.getString("attr")
                                    roomTagsData.ids = tagObject.getString("ids")
                                    roomTagsData.orderTag = tagObject.getInt("order")
                                    customAdTagsList.add(roomTagsData)
                                    // Rows are inserted one at a time, so if element 3 of 5 is
                                    // malformed, tags 0 to 2 stay stored and the ads request is
                                    // skipped.
                                    appRoomConfig?.roomTagsDao()?.insertRoomAdsLoaded(roomTagsData)
                                }

                                // Reached only after every tag in the array parsed without an
                                // exception.
                                storeCustomAdData()
                            }catch (jsonE : JSONException) {
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private fun storeCustomAdData(){

        val jsonObject   = com.google.gson.JsonObject()
        jsonObject.addProperty("event_name", "customAds")

        val apiService   = getAPIService(NODE_CONNECTING)

        apiService?.getWebServerData(jsonObject)?.enqueue(object : retrofit2.Callback<com.google.gson.JsonObject> {

            override fun onFailure(call: retrofit2.Call<com.google.gson.JsonObject>, t: Throwable) {}

            override fun onResponse(call: retrofit2.Call<com.google.gson.JsonObject>, response: retrofit2.Response<com.google.gson.JsonObject>) {

                if (response.isSuccessful) {

                    try {

                        val responseObj = JSONObject(response.body().toString())
                        val code        = responseObj.getInt("code")

                        if (code == 200) {

                            try {

                                // The old ads are deleted before "data" is read, so a response
                                // with code 200 but no valid "data" array leaves the ad table
                                // empty.
                                appRoomConfig?.roomCustomAdsDao()?.deleteRoomAdvertisement()

                                val jsonArray = responseObj.getJSONArray("data")

                                for (j in 0 until jsonArray.length()) {

                                    val adObject = jsonArray.getJSONObject(j)

                                    /** promotion ads **/

                                    try {

                                        val promotionAds = RoomPromotionAds()
                                        promotionAds.ID = adObject.getString("_id")
                                        promotionAds.ADDTITLE = adObject.getString("add_title")
                                        promotionAds.ADDDESCD = adObject.getString("add_desc")
                                        // Icon and banner are stored as CUSTOM_ADS_URL followed by
                                        // the server's value, not as the bare value.
                                        promotionAds.ICON = CUSTOM_ADS_URL + adObject.getString("icon")
                                        promotionAds.BANNER = CUSTOM_ADS_URL + adObject.getString("banner")
                                        promotionAds.INSTALL = adObject.getString("install")
                                        promotionAds.COLOR = adObject.getString("color")
                                        promotionAds.ENABLE = adObject.getInt("enable")
                                        promotionAds.RATING = adObject.getString("rating")
                                        promotionAds.DOWNLOAD = adObject.getString("download")
                                        promotionAds.REVIEW = adObject.getString("review")
                                        // The field holds JSON array text, so it is parsed a
                                        // second time below.
                                        val customDesignMultiPage = adObject.getString("advertisement_custom_multi")
                                        // An empty string or the text "[]" means the ad is never
                                        // inserted, since the insert sits inside both checks.
                                        if (customDesignMultiPage.isNotEmpty()) {
                                            val designMultiArray = JSONArray(customDesignMultiPage)
                                            if (designMultiArray.length() > 0) {
                                                for (i in 0 until designMultiArray.length()) {
                                                    val designObject = designMultiArray.getJSONObject(i)
                                                    // Elements are read in order, so for
                                                    // [{"design_page":"a"},{"design_page":"b"}]
                                                    // DESIGNPAGE ends as "b"; elements without the key
                                                    // leave the previous value.
                                                    if (designObject.has("design_page"))
                                                        promotionAds.DESIGNPAGE = designObject.getString("design_page")
                                                }

                                                promotionAds.CUSTOMMULTI = adObject.getString("advertisement_custom_multi")
                                                promotionAds.ENABLE = adObject.getInt("enable")
                                                promotionAds.DATE = adObject.getString("date")

                                                appRoomConfig?.roomCustomAdsDao()?.insertRoomAdvertisement(promotionAds)

                                            }

                                        }
                                    }catch (e : Exception) {}
                                }

                            } catch (e: JSONException) {
                            } catch (e: Exception) {
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        })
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
