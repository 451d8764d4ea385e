/*
 * Turns ArrayList columns into JSON text with Gson and back, so Room can keep SKU details and
 * secondary placement lists in one text column each. Room picks each converter by its parameter
 * and return types, and every call builds a fresh Gson.
 */
package com.bridazo.gardenphoto.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bridazo.gardenphoto.db.rooms.SecondAdsPlacementData
import com.bridazo.gardenphoto.db.rooms.SkuDetailsData

class Converters {
    //-------------------------------------SKU BEGIN---------------------------------------------------
    @TypeConverter
    fun fromSkuDetails(list: ArrayList<SkuDetailsData>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromStringSkuDetails(value: String): ArrayList<SkuDetailsData> {
        // The anonymous TypeToken keeps the generic element type, so Gson builds SkuDetailsData
        // objects instead of generic maps.
        val type = object : TypeToken<ArrayList<SkuDetailsData>>() {}.type
        return Gson().fromJson(value, type)
    }
    //-------------------------------------SKU END-----------------------------------------------------

    //-----------------------------------SecondAdsPlacementData BEGIN---------------------------------------------------------

    @TypeConverter
    fun fromSubAdsDetailsList(value: ArrayList<SecondAdsPlacementData>): String {
        val gson = Gson()
        val type = object : TypeToken<List<SecondAdsPlacementData>?>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toSubAdsDetailsList(value: String): ArrayList<SecondAdsPlacementData> {
        val gson = Gson()
        val type = object : TypeToken<List<SecondAdsPlacementData>?>() {}.type
        // For a List target type Gson creates an ArrayList, which matches this function's declared
        // return type.
        return gson.fromJson(value, type)
    }

    //-----------------------------------SecondAdsPlacementData END---------------------------------------------------------


}
