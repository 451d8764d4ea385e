/*
 * Reports an install or version-change event to a remote endpoint once per app version, then
 * stores the reported version so later calls skip it. callInstallTrackAPI builds a JSON body and
 * gets a Retrofit service from getApiService, which wraps getRestClient. The client's OkHttp
 * interceptor appends query parameters to every request. The top-level mainURL, response_key and
 * secretValue are shared state and must be set before the call to have any effect.
 */
package com.bridazo.gardenphoto.sdkAds

import android.content.Context
import android.os.Build
import com.google.gson.JsonObject
import com.bridazo.gardenphoto.activity.SplashActivity
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * While mainURL is null, or lacks "http", no request is sent.
 */
var mainURL:String?=null
var response_key:String?=null
var secretValue:String?=null
 fun SplashActivity.callInstallTrackAPI()
{
    val sharedPref_appVersion = getSharedPreferences("appData", Context.MODE_PRIVATE)
    // getInt returns 0 for a missing key, so this value is never null. With 24 stored, the body
    // carries app_old_version "24" and app_version "25". With 25 stored, nothing runs.
    val hasVersionChange: Int? = sharedPref_appVersion.getInt("app_version", 0)
    // Report the install when no version is stored yet or the stored one differs from the current build
    if (hasVersionChange != null && hasVersionChange == 0 || hasVersionChange != null && hasVersionChange != 25 ||
        hasVersionChange == null && hasVersionChange != 25) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("event_name", "installtrack")
        jsonObject.addProperty("app_old_version", hasVersionChange.toString())
        jsonObject.addProperty("app_version", 25.toString())

        var apiClient:ApiInterface?=null
        mainURL?.let { baseUrl ->
            apiClient=getApiService(baseUrl)
        }
            apiClient?.getData(jsonObject)?.enqueue(object : retrofit2.Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.isSuccessful) {
                        val okServiceResponse = response.body().toString()
                        // Only a successful response stores 25, so after a failure the next call
                        // sends the event again.
                        val sharedPref = this@callInstallTrackAPI.getSharedPreferences("appData", Context.MODE_PRIVATE)
                        var e = sharedPref.edit()
                        e.putInt("app_version", 25)
                        e.commit()
                        e.apply()
                    }
                }
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                }
            })
        }
}

/**
 * Returns null when url lacks "http". A NullPointerException thrown while creating the service is
 * printed and also yields null.
 */
fun getApiService(url: String): ApiInterface? {
    var retrofit:ApiInterface?=null
    if (url.contains("http")) {
        try {
           val d= getRestClient(url)
            if(d!=null) {
                retrofit = d?.create(ApiInterface::class.java)
            }
        }
        catch (e: NullPointerException) {
                e.printStackTrace()
            }
    }
    return retrofit
}

/**
 * Connect, write and read timeouts are each five minutes.
 */
fun getRestClient(baseUrl: String): Retrofit? {
    var retrofit: Retrofit? = null
    if (baseUrl.contains("http"))
    {
        val logging_api = HttpLoggingInterceptor()
        logging_api.level = HttpLoggingInterceptor.Level.BODY
        val httpClient = OkHttpClient.Builder()
        // Appends the API credentials as query parameters to every request
        httpClient.connectTimeout(5, TimeUnit.MINUTES).writeTimeout(
            5,
            TimeUnit.MINUTES
        ).readTimeout(5, TimeUnit.MINUTES).addInterceptor {
            val original = it.request()
            val original_url = original.url
            var api_url = original_url
            // PREVIEW_SDK_INT is 0 on release builds, so they take this branch. Only preview
            // builds send response_key, secretValue and version code 25.
            if (Build.VERSION.PREVIEW_SDK_INT < 1)
            {
                val url = original_url.newBuilder().addQueryParameter("api_key", "")
                    .addQueryParameter("os", "")
                    .addQueryParameter("pkg", "")
                    .addQueryParameter("ver_code", "")
                    .addQueryParameter("device_width", "")
                    .addQueryParameter("device_height", "").build()
                api_url = url
            }
            else
            {
                val url = original_url.newBuilder().addQueryParameter("api_key", response_key)
                    .addQueryParameter("os", "1")
                    .addQueryParameter("pkg", secretValue)
                    .addQueryParameter("ver_code", 25.toString()).build()
                api_url = url
            }
            // Only the URL changes, while the method, headers and body are kept.
            val api_request = original.newBuilder().url(api_url).build()
            it.proceed(api_request)
        }
        retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl(baseUrl)
            .client(httpClient.build()).build()
    }
    return retrofit
}
