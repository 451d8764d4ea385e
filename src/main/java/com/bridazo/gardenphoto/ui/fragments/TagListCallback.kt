/*
 * Retrofit callback for the home tag list. A successful reply whose JSON has code 200 and a
 * non-empty "data" array becomes TagsHomeTable rows. Each row is inserted into Room and collected,
 * and the list goes to listener.onSuccess. Any other outcome ends in listener.onFail: an HTTP
 * error, another code, an empty array, a JSON error or a network failure.
 */
package com.bridazo.gardenphoto.ui.fragments

import com.google.gson.JsonObject
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.db.rooms.TagsHomeTable
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TagListCallback(
    private val listener: HomeFragment.HomeTagListener
) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful) try {
            // The Gson body is turned into text and parsed again with org.json. A null body
            // becomes "null", which JSONObject rejects, so the request ends in onFail.
            val jsonObject = JSONObject(response.body().toString())
            val code = jsonObject.getInt("code")
            if (code == 200) {
                val array = jsonObject.getJSONArray("data")
                val dataDir = ArrayList<TagsHomeTable>()
                if (array.length() > 0) {
                    for (i in 0 until array.length()) {
                        val tagJson = array.getJSONObject(i)
                        val tagsHomeTable = TagsHomeTable()
                        val ids = tagJson.getString("_id")
                        tagsHomeTable.id = ids
                        val name = tagJson.getString("title")
                        tagsHomeTable.title = name
                        val position = tagJson.getInt("position")
                        tagsHomeTable.position = position
                        val positionDiscover = tagJson.getInt("dis_position")
                        tagsHomeTable.discoverPosition = positionDiscover
                        val filter = tagJson.getString("filter")
                        tagsHomeTable.filter = filter

                        // Rows are saved as they are parsed. If a later item lacks a key, the
                        // earlier rows stay in the database even though onFail is reported.
                        appRoomConfig?.tagsHomeDao()?.insert(tagsHomeTable)
                        dataDir.add(tagsHomeTable)
                    }
                    listener.onSuccess(dataDir)
                } else listener.onFail()
            } else listener.onFail()
        } catch (e: JSONException) {
            listener.onFail()
        } else listener.onFail()
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        listener.onFail()
    }
}
