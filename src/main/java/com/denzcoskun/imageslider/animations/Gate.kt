/*
 * Gate plays two roles chosen by classId: a ViewPager page transformer with eleven animation
 * styles (0 to 10 plus a default), and a Retrofit callback that stores a settings row. The pager
 * calls transformPage with position as the page's offset from the current page in page widths: 0
 * is centered, -1 is one page left and 1 is one page right. onResponse stores the JSON
 * "data.content" string under row id 9 when classId is 0, and under id 10 for any other value.
 */
package com.denzcoskun.imageslider.animations

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bridazo.gardenphoto.database.aiDataBase
import com.bridazo.gardenphoto.database.table.AdsAppSettingsData
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class Gate(val classId: Int) : ViewPager.PageTransformer, Callback<Any> {
    override fun transformPage(view: View, position: Float) {
        when (classId) {
            0 -> {
                // The translation cancels the pager's own scroll so the page stays put and only
                // the turn shows: at -0.5 the page turns 45 degrees around its left edge.
                view.translationX = -position * view.width
                if (position < -1) { // [-Infinity,-1)
                    view.alpha = 0f
                } else if (position <= 0) { // [-1,0]
                    view.alpha = 1f
                    view.pivotX = 0f
                    view.rotationY = abs(position) * 90
                } else if (position <= 1) { // (0,1]
                    view.alpha = 1f
                    // Pages entering from the right hinge on their right edge, so at 0.5 rotationY
                    // is -45.
                    view.pivotX = view.width.toFloat()
                    view.rotationY = abs(position) * -90
                } else { // (1,+Infinity]
                    view.alpha = 0f
                }
            }
            1 -> {
                val height = view.height.toFloat()
                val width = view.width.toFloat()
                // Left pages keep scale 1, and right pages shrink: at 0.25 the scale is 0.75 and
                // translationX is -0.0625 of the width. min keeps scale at most 1 for positions
                // beyond 2.
                val scale = min(if (position < 0) 1f else abs(1f - position), 1f)
                view.scaleX = scale
                view.scaleY = scale
                view.pivotX = width * .5f
                view.pivotY = height * .5f
                view.translationX = if (position < 0) width * position else -width * position * .25f
            }
            2 -> {
                // The hinge is the left edge for right-hand pages and the right edge for left-hand
                // ones, so at position 1 the page is turned -90 degrees, edge-on.
                view.pivotX = if (position > 0) 0f else view.width.toFloat()
                view.pivotY = 0f
                view.rotationY = position * -90f
            }
            3 -> {
                // Mirrors case 2 with a vertically centered pivot and the opposite sign: at -1 it
                // is -90 degrees.
                view.pivotX = if (position < 0f) view.width.toFloat() else 0f
                view.pivotY = view.height * .5f
                view.rotationY = position * 90f
            }
            4 -> {
                view.translationX = -position * view.width
                // A page shows only within half a page of center, scaled 0.75 at 0.25. At exactly
                // 0.5 neither branch runs and visibility stays as it was.
                if (abs(position) < 0.5) {
                    view.visibility = View.VISIBLE
                    view.scaleX = 1 - abs(position)
                    view.scaleY = 1 - abs(position)
                } else if (abs(position) > 0.5) {
                    view.visibility = View.GONE
                }

                if (position < -1) { // [-Infinity,-1)
                    view.alpha = 0f
                } else if (position <= 0) { // [-1,0]
                    view.alpha = 1f
                    // This is the seventh power of the offset times 36000: at 0.1 it gives 0.0036
                    // degrees and at 0.5 it gives 281.25, so the spin starts slowly and speeds up
                    // sharply.
                    view.rotation = abs(position) * abs(position) * abs(position) * abs(position) *
                            abs(position) * abs(position) * abs(position) * 36000
                } else if (position <= 1) { // (0,1]
                    view.alpha = 1f
                    view.rotation = abs(position) * abs(position) * abs(position) * abs(position) *
                            abs(position) * abs(position) * abs(position) * -36000
                } else { // (1,+Infinity]
                    view.alpha = 0f
                }
            }
            5 -> {
                // At 0.5 the rotation is 90 degrees and the page is still opaque. Beyond that
                // alpha drops to 0, so the back face never shows.
                val rotation = position * 180f
                view.alpha = if (rotation > 90f || rotation < -90f) 0f else 1f
                view.pivotX = view.width * .5f
                view.pivotY = view.height * .5f
                view.rotationY = rotation
            }
            6 -> {
                // Same flip as case 5 but around the horizontal axis and with the sign reversed.
                val rotation = position * -180f
                view.alpha = if (rotation > 90f || rotation < -90f) 0f else 1f
                view.pivotX = view.width * .5f
                view.pivotY = view.height * .5f
                view.rotationX = rotation
            }
            7 -> {
                val height = view.height.toFloat()
                val width = view.width.toFloat()
                // Mirror of case 1: right pages keep scale 1, and left pages shrink. At -0.25 the
                // scale is 0.75 and translationX is +0.0625 of the width.
                val scale = min(if (position > 0) 1f else abs(position + 1f), 1f)
                view.scaleX = scale
                view.scaleY = scale
                view.pivotX = width * .5f
                view.pivotY = height * .5f
                view.translationX = if (position > 0) width * position else -width * position * .25f
            }
            8 -> {
                view.pivotX = view.width * .5f
                view.pivotY = 0f
                view.translationX = 0f
                // The page swings from its top center, reaching -15 degrees at position 1.
                view.rotation = position * -15f
            }
            9 -> {
                val width = view.width
                val height = view.height
                view.pivotX = width * .5f
                view.pivotY = height.toFloat()
                // The factors multiply to 18.75, so with the bottom-center pivot position 1 gives
                // 18.75 degrees.
                view.rotation = position * -15f * -1.25f
            }
            10 -> {
                view.translationX = view.width * -position
                // A large camera distance limits perspective stretching during the large rotationX
                // values below.
                view.cameraDistance = 20000f

                // INVISIBLE keeps the page's layout space, unlike GONE in case 4.
                if (position < 0.5 && position > -0.5) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.INVISIBLE
                }

                if (position < -1) { // [-Infinity,-1)
                    // This page is way off-screen to the left.
                    view.alpha = 0f
                } else if (position <= 0) { // [-1,0]
                    view.alpha = 1f
                    view.scaleX = max(0.4f, 1 - abs(position))
                    view.scaleY = max(0.4f, 1 - abs(position))
                    // At 0 this is 2160 degrees, six full turns, so the page lies flat. At -0.5 it
                    // is 1620 (180 past whole turns), with scale 0.5 and translationY -500.
                    view.rotationX = 1080f * (1 - abs(position) + 1)
                    view.translationY = -1000 * abs(position)
                } else if (position <= 1) { // (0,1]
                    view.alpha = 1f
                    view.scaleX = max(0.4f, 1 - abs(position))
                    view.scaleY = max(0.4f, 1 - abs(position))
                    view.rotationX = -1080f * (1 - abs(position) + 1)
                    view.translationY = -1000 * abs(position)
                } else { // (1,+Infinity]
                    // This page is way off-screen to the right.
                    view.alpha = 0f
                }
            }
            else -> {
                // At 0.25 and at -0.25 the scale is 0.75, and at -1 it is 0.
                val scale = if (position < 0) position + 1f else abs(1f - position)
                view.scaleX = scale
                view.scaleY = scale
                view.pivotX = view.width * .5f
                view.pivotY = view.height * .5f
                // Pages more than one page away are fully transparent.
                view.alpha = if (position < -1f || position > 1f) 0f else 1f - (scale - 1f)
            }
        }

    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (classId) {
            0 -> {
                try {
                    if (response.isSuccessful) {
                        // A null body becomes the text "null" and fails to parse. That failure,
                        // like any missing key in getInt, getJSONObject or getString, raises a
                        // JSONException and nothing is stored.
                        val myObject = JSONObject(response.body().toString())
                        val code = myObject.getInt("code")
                        // The code checked is the one inside the JSON payload, separate from the
                        // HTTP status that isSuccessful tested.
                        if (code == 200) {
                            val databaseObj = myObject.getJSONObject("data")
                            val content = databaseObj.getString("content")
                            // An empty content string writes nothing.
                            if (content != "") {
                                val settingsData = AdsAppSettingsData()
                                // The fixed id 9 keeps this result apart from the id 10 row
                                // written by the other branch.
                                settingsData.id = 9
                                settingsData.data = content
                                // When aiDataBase is null the safe calls skip the insert.
                                aiDataBase?.adsAppSettingsDao()?.insertAdsAppSettings(settingsData)
                            }
                        }

                    }
                } catch (e: JSONException) {
                    // The message is read and discarded, so a malformed payload ends the call
                    // quietly.
                    e.localizedMessage
                }

            }
            else -> {
                try {
                    if (response.isSuccessful) {
                        val myObject = JSONObject(response.body().toString())
                        val code = myObject.getInt("code")
                        if (code == 200) {
                            val databaseObj = myObject.getJSONObject("data")
                            val content = databaseObj.getString("content")
                            if (content != "") {
                                val settingsData = AdsAppSettingsData()
                                // Same parsing as branch 0, but the row is stored under id 10.
                                settingsData.id = 10
                                settingsData.data = content
                                aiDataBase?.adsAppSettingsDao()?.insertAdsAppSettings(settingsData)
                            }
                        }

                    }
                } catch (e: JSONException) {
                    e.localizedMessage
                }

            }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (classId) {
            0 -> {
                // On a network or conversion failure nothing is stored, and the message is only
                // read.
                t.localizedMessage

            }
            else -> {
                t.localizedMessage

            }
        }
    }
}
