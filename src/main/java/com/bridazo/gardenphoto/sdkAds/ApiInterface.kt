/*
 * Posts a JSON body to the base URL itself and returns the JSON reply.
 */
package com.bridazo.gardenphoto.sdkAds

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiInterface {
    @POST(".")
    fun getData(
        @Body jsonObject: JsonObject
    ): Call<JsonObject>
}
