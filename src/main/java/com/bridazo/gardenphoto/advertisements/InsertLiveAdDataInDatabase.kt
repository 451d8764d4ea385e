/*
 * Asks the web server for the current ad configuration and writes it into the Room database, then
 * tells the listener whether the load worked. The request body carries an event name and a code,
 * and the reply's data object supplies an is_game flag and an array of placements. The flag is
 * stored as an app setting under FIELD_APP_GAME. Each placement is stored as an AdsMainData row
 * that carries its sub-placements. onAdLoaded fires only after every insert has run, and
 * onAdFailed fires on a non-success HTTP status, a JSON error or a transport failure.
 */
package com.bridazo.gardenphoto.advertisements

import com.google.gson.JsonObject
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.db.rooms.AdsAppSettingsData
import com.bridazo.gardenphoto.db.rooms.AdsMainData
import com.bridazo.gardenphoto.db.rooms.SecondAdsPlacementData
import com.bridazo.gardenphoto.utils.NODE_CONNECTING
import com.bridazo.gardenphoto.utils.getAPIService
import com.bridazo.gardenphoto.utils.FIELD_APP_GAME
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun insertLiveAdDataInDatabase(insertAdListener: InsertAdListener) {
    val jsonBody = JsonObject()
    jsonBody.addProperty("event_name", "version")
    jsonBody.addProperty("code", "16")
    val apiService = getAPIService(NODE_CONNECTING)

    // When getAPIService returns null, no request is sent and the listener is never called, so a
    // caller waiting on it gets no answer.
    if (apiService != null) {
        apiService.getWebServerData(jsonBody).enqueue(object : Callback<JsonObject?> {
            override fun onResponse(
                call: Call<JsonObject?>,
                response: Response<JsonObject?>
            ) {
                if (response.isSuccessful) try {
                    val replyBody: JsonObject? = response.body()
                    // The Gson body is turned into org.json by way of its text. A null body
                    // becomes the text "null", which JSONObject rejects with a JSONException, so
                    // it ends as onAdFailed.
                    val replyJson = JSONObject(replyBody.toString())
                    // Every key read with a get* call is required and throws JSONException when
                    // absent, which reports the load as failed; only is_game and tag are optional.
                    val data = replyJson.getJSONObject("data")
                    val placements = data.getJSONArray("toonnversion")
                    // A missing is_game is stored as the text "0".
                    val isGameEnable = if (data.has("is_game")) {
                        data.getInt("is_game")
                    } else {
                        0
                    }
                    val adsAppSettingsData = AdsAppSettingsData()
                    adsAppSettingsData.id = FIELD_APP_GAME
                    adsAppSettingsData.data = isGameEnable.toString()
                    // If appRoomConfig is null, the insert is skipped silently and the load can
                    // still end as loaded.
                    appRoomConfig?.adsAppSettingsDao()?.insertAdsAppSettings(adsAppSettingsData)
                    if (placements.length() > 0) {
                        for (idx in 0..<placements.length()) {
                            val placement: JSONObject = placements.getJSONObject(idx)
                            val mainAd = AdsMainData()
                            // Ids follow array position, so the third placement is always "Ad2"
                            // whatever its name.
                            mainAd.adId = "Ad$idx"
                            mainAd.adName = placement.getString("toonnplacment_name")
                            mainAd.adCount = placement.getInt("toonncount")
                            mainAd.enable = placement.getInt("enable")
                            val subPlacements = placement.getJSONArray("toonnsub")
                            if (subPlacements.length() > 0) {
                                for (i in 0..<subPlacements.length()) {
                                    val subPlacement = subPlacements.getJSONObject(i)
                                    val secondAds = SecondAdsPlacementData()
                                    secondAds.adPlacementId =
                                        subPlacement.getString("toonnplacment_key")
                                    secondAds.adKeyword =
                                        subPlacement.getString("toonnplacment_keyword")
                                    secondAds.tag = subPlacement.optString("tag")
                                    // Sub ids join the parent's name and the sub index, e.g. a
                                    // placement named banner gives banner_0, banner_1.
                                    secondAds.subAdsId =
                                        placement.getString("toonnplacment_name") + "_" + i
                                    secondAds.enable = subPlacement.getInt("enable")
                                    mainAd.secondAdsList.add(secondAds)
                                }
                            }
                            appRoomConfig?.adsMainDataDao()?.insertAdsDetails(mainAd)
                        }
                    }
                    // Also reached when the placements array is empty.
                    insertAdListener.onAdLoaded()
                } catch (e: JSONException) {
                    // Placements inserted before the bad entry stay in the database.
                    insertAdListener.onAdFailed()
                } else {
                    insertAdListener.onAdFailed()
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                insertAdListener.onAdFailed()
            }
        })
    }
}
