/*
 * Retrofit service contract: POSTs a Gson JSON object to the base URL and returns the JSON reply
 * as a Call.
 */
package com.bridazo.gardenphoto.utils;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiClient {

    @POST(".")
    @NotNull
    Call<JsonObject> getWebServerData(@Body @NotNull JsonObject obj);
}
