package com.bridazo.gardenphoto.utils;

import com.google.gson.JsonObject;

import d0.b_2;

import f0.a_2;
import f0.o_2;

import org.jetbrains.annotations.NotNull;

/**
 * Both the request and the response are carried as JsonObject.
 */
public interface ApiClient {

    @o_2(".")
    @NotNull
    b_2<JsonObject> getWebServerData(@a_2 @NotNull JsonObject obj);
}
