/*
 * Loads a JSON string from Firebase Remote Config, copies its endpoint and path values into shared
 * top-level variables and stores each one as a row in a Room settings table. It then queues two
 * follow-up jobs and requests SKU data from the server. onRun only starts the fetch, and the rest
 * of the work runs later in the completion listener through handleFetchResult. Its finally block
 * means the follow-up jobs and the SKU request start whether parsing succeeded or failed.
 * getSkuData reads NODE_CONNECTING, so it uses the freshly fetched value only when parsing got
 * past that key.
 */
package com.bridazo.gardenphoto.job

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.JsonObject
import com.bridazo.gardenphoto.MyApplication
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.db.rooms.AdsAppSettingsData
import com.bridazo.gardenphoto.db.rooms.SKUData
import com.bridazo.gardenphoto.db.rooms.SkuDetailsData
import com.bridazo.gardenphoto.utils.APP_SECRET
import com.bridazo.gardenphoto.utils.CARTOON_CONVERT_URL
import com.bridazo.gardenphoto.utils.CONFIG_TAG
import com.bridazo.gardenphoto.utils.CUSTOM_ADS_URL
import com.bridazo.gardenphoto.utils.IMG_PATH
import com.bridazo.gardenphoto.utils.NODE_CONNECTING
import com.bridazo.gardenphoto.utils.getAPIService
import com.bridazo.gardenphoto.utils.FIELD_NODE_CONNECTING
import com.bridazo.gardenphoto.utils.FIELD_IMG_PATH
import com.bridazo.gardenphoto.utils.FIELD_CARTOON_CONVERT_URL
import com.bridazo.gardenphoto.utils.FIELD_APP_SECRET
import com.bridazo.gardenphoto.utils.FIELD_CUSTOM_AD_PATH
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Params(100) sets the queue priority, requireNetwork holds the job until the device is online,
 * and persist keeps it queued across process restarts.
 */
class RemoteConfigJob : Job(Params(100).requireNetwork().persist()) {

    override fun onAdded() {}

    /**
     * onRun returns as soon as the fetch is started, so the queue treats the job as finished
     * before any result arrives, and fetch or parse failures never reach shouldReRunOnThrowable.
     */
    override fun onRun() {
        try {
            val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600).build()
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            // The listener runs on success and on failure, so handleFetchResult reads whatever
            // values are active, which can be earlier activated values when this fetch failed.
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
                handleFetchResult(mFirebaseRemoteConfig, this, it)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
    }

    override fun shouldReRunOnThrowable(
        throwable: Throwable,
        runCount: Int,
        maxRunCount: Int
    ): RetryConstraint? {
        return null
    }

    companion object {

        private fun handleFetchResult(
            mFirebaseRemoteConfig: FirebaseRemoteConfig,
            job: RemoteConfigJob,
            task: Task<*>
        ) {
            val configJson = mFirebaseRemoteConfig.getString(CONFIG_TAG)
            try {
                val jsonObject = JSONObject(configJson)
                // getString throws JSONException on a missing key, so all four of these keys are
                // required. If a later key is missing, the earlier variables are already updated
                // but every insertData call is skipped. custom_ads_url is optional: when it is
                // absent, CUSTOM_ADS_URL keeps its prior value, and that value is still stored
                // below.
                NODE_CONNECTING = jsonObject.getString("node_connecting")
                IMG_PATH = jsonObject.getString("img_path")
                CARTOON_CONVERT_URL = jsonObject.getString("cartoon_convert_url")
                APP_SECRET = jsonObject.getString("app_secret")
                if (jsonObject.has("custom_ads_url")) {
                    CUSTOM_ADS_URL = jsonObject.getString("custom_ads_url")
                }
                job.insertData(FIELD_NODE_CONNECTING, NODE_CONNECTING)
                job.insertData(FIELD_IMG_PATH, IMG_PATH)
                job.insertData(FIELD_CARTOON_CONVERT_URL, CARTOON_CONVERT_URL)
                job.insertData(FIELD_APP_SECRET, APP_SECRET)
                job.insertData(FIELD_CUSTOM_AD_PATH, CUSTOM_ADS_URL)
            } catch (e: JSONException) {
                e.printStackTrace()
            } finally {
                // Each safe call means that a null context or a null job manager quietly drops
                // that job.
                MyApplication.getAppContext()?.getMainJobManager()?.addJobInBackground(
                    InstallTrackJobs()
                )
                MyApplication.getAppContext()?.getMainJobManager()?.addJobInBackground(
                    CustomAdsGamesTask()
                )
                job.getSkuData()
            }
        }
    }

    /**
     * Sends an asynchronous request with event_name "sku" to the NODE_CONNECTING server, builds a
     * SKUData from the reply and inserts it into Room. Every JSONException is swallowed and
     * network failures are ignored, so nothing is stored on any error.
     */
    private fun getSkuData() {
        val jsonObject: JsonObject = JsonObject()
        jsonObject.addProperty("event_name", "sku")
        getAPIService(NODE_CONNECTING)?.getWebServerData(jsonObject)
            ?.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // Two checks gate storage: the HTTP status must be successful, and the body's
                    // own code field must equal 200.
                    if (response.isSuccessful()) try {
                        val responseJson = response.body()
                        // The Gson body is turned back into text and parsed again with org.json. A
                        // null body becomes the text "null", which the constructor rejects with a
                        // JSONException that the outer catch absorbs.
                        val jsonObject = JSONObject(responseJson.toString())
                        val code = jsonObject.getInt("code")
                        if (code == 200) {
                            try {
                                val skuArray: JSONArray = jsonObject.getJSONArray("data")
                                if (skuArray.length() > 0) {
                                    // A single SKUData is filled across all iterations. Its scalar
                                    // fields end with the last element's values, its details list
                                    // gathers entries from every element, and one insert runs
                                    // after the loop.
                                    val skuModel = SKUData()
                                    for (i in 0..<skuArray.length()) {
                                        val skuObj: JSONObject = skuArray.getJSONObject(i)
                                        skuModel.id = skuObj.getString("_id")
                                        skuModel.image = skuObj.getString("image")
                                        skuModel.title = skuObj.getString("title")
                                        skuModel.description = skuObj.getString("description")
                                        skuModel.enableSku = skuObj.getInt("enableSku")
                                        val details: JSONArray = skuObj.getJSONArray("details")
                                        if (details.length() > 0) {
                                            for (j in 0..<details.length()) {
                                                val detailJson: JSONObject =
                                                    details.getJSONObject(j)
                                                val skuSub = SkuDetailsData()
                                                skuSub.id = detailJson.getString("id")
                                                skuSub.buttonTitle = detailJson.getString("button_txt")
                                                skuSub.buttonTitleSub =
                                                    detailJson.getString("price_txt")
                                                skuSub.desc = detailJson.getString("desc")
                                                skuSub.discount = detailJson.getString("discount")
                                                skuSub.sku = detailJson.getString("sku")
                                                skuSub.skuDefaultValue = detailJson.getString("sku_d_v")
                                                skuSub.skuValue = detailJson.getString("sku_vld")
                                                skuSub.default = detailJson.getInt("default")
                                                // For example, enable 0 skips the entry, while
                                                // enable 1 keeps it and reads sku_type as well.
                                                // sku_type is read only for enabled entries, so a
                                                // disabled entry may omit that key without raising
                                                // an error.
                                                val skuServerInt = detailJson.getInt("enable")
                                                // only enabled entries are kept
                                                if (skuServerInt != 0) {
                                                    skuSub.enable = detailJson.getInt("enable")
                                                    skuSub.skuType = detailJson.getString("sku_type")
                                                    // If details is null, the entry is not added.
                                                    skuModel.details?.add(skuSub)
                                                }
                                            }


                                        }
                                    }
                                    // This runs only when the data array is non-empty; an empty
                                    // array stores nothing.
                                    if (appRoomConfig != null) appRoomConfig?.tableSkuDao()
                                        ?.insert(skuModel)
                                }
                            } catch (exp: JSONException) {
                            }
                        }
                    } catch (exp: JSONException) {
                    }
                }

                override fun onFailure(call: Call<JsonObject>, throwable: Throwable) {
                }
            })

    }

    /**
     * Builds one settings row, using the FIELD_ constant as its id and the value as its data.
     * Nothing is written when appRoomConfig is null.
     */
    private fun insertData(id: Int, dataUrl: String) {
        val settingsRow = AdsAppSettingsData()
        settingsRow.id = id
        settingsRow.data = dataUrl
        if (appRoomConfig != null) appRoomConfig?.adsAppSettingsDao()
            ?.insertAdsAppSettings(settingsRow)
    }
}
