/*
 * Checks what the first start stores in Room from the server's replies: settings, ad placements,
 * plans, tags, promotion ads and one install record. The server is an AppServer on the stub data,
 * subclassed per test to give some events a code other than 200 or an empty reply. The tests then
 * check that stored data stays empty and that the Home screen still finishes loading.
 */
package com.bridazo.gardenphoto

import com.bridazo.gardenphoto.db.appRoomConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.bridazo.gardenphoto.server.AppServer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.bridazo.gardenphoto.ui.fragments.HomeFragment
import android.view.View
import java.nio.file.Path
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ServerJobsTest {
    /**
     * A getter, because setUp clears appRoomConfig and the app sets it again at start-up.
     */
    private val db get() = appRoomConfig!!

    @Before
    fun setUp() = Device.setUp()

    @Test
    fun firstStartStoresSettingsPlacementsCatalogueCustomAdsAndInstall() {
        Device.dashboard()
        // Waits for the last of the three replies, since checking straight after the dashboard
        // opens could miss some.
        assertTrue(Device.runUntil { db.roomCustomAdsDao().getRoomAdvertisement().isNotEmpty() && db.adsAppSettingsDao().getAdsAppSettingsMyData(3) != null
            && db.tableSkuDao().getData() != null }) // three replies that come in any order
        val url = Device.server.url()
        assertEquals(listOf("$url/node/", "$url/img/", "$url/convert", "garden-photo-stand-in-secret", "$url/custom/"),
            listOf(4, 5, 6, 7, 9).map { db.adsAppSettingsDao().getAdsAppSettingsMyData(it) })
        // Setting 3 holds the version "16", which is also sent in the install record below.
        assertEquals("16", db.adsAppSettingsDao().getAdsAppSettingsMyData(3))
        val banner = db.adsMainDataDao().getAdsData("banner_common")!!
        assertEquals(listOf("facebook", "google"), banner.secondAdsList.map { it.adKeyword })
        assertEquals(listOf("garden_monthly", "garden_yearly", "garden_lifetime"), db.tableSkuDao().getData().details.map { it.sku })
        // Ten tags are expected from the stub's tag reply.
        assertEquals(10, db.roomTagsDao().getRoomAdsLoaded().size)
        assertEquals("Garden Planner", db.roomCustomAdsDao().getRoomAdvertisement()[0].ADDTITLE)
        assertEquals("16", Device.server.installs().single().get("app_version").asString)
        // A second start must send no new install, so the count stays at one.
        Device.dashboard()
        assertEquals(1, Device.server.installs().size)
    }

    @Test
    fun aReplyWithoutCode200LeavesTheStoredDataAsItWas() {
        // the catalogue and the promotion ads come with their data, under another code
        Device.setUp(object : AppServer(Path.of("stubs/server/data"), 0) {
            // Every event other than sku and customAds keeps its normal code.
            override fun code(event: String, payload: JsonElement?) = if (event == "sku" || event == "customAds") 500 else super.code(event, payload)
        })
        Device.launch()
        // Waits for the accepted replies; the extra two seconds let the refused ones arrive before
        // the checks below.
        assertTrue(Device.runUntil { db.roomTagsDao().getRoomAdsLoaded().isNotEmpty() && db.adsAppSettingsDao().getAdsAppSettingsMyData(3) != null })
        Device.run(Duration.ofSeconds(2))
        assertNull(db.tableSkuDao().getData())
        assertTrue(db.roomCustomAdsDao().getRoomAdvertisement().isEmpty())
    }

    @Test
    fun aReplyWithoutCodeOrDataIsAFailureTheAppGoesOnFrom() {
        val answered = java.util.concurrent.CopyOnWriteArraySet<String>()
        // These four events are answered with an empty object, which has neither a code nor data.
        val bare = setOf("version", "sku", "installtrack", "tags_home")
        Device.setUp(object : AppServer(Path.of("stubs/server/data"), 0) {
            override fun reply(event: String, payload: JsonElement?): JsonObject =
                if (event in bare) JsonObject().also { answered.add(event) } else super.reply(event, payload)
        })
        val home = Device.tab(Device.dashboard()) as HomeFragment
        // The set comparison passes only once the app has asked for all four events.
        assertTrue(Device.runUntil { answered == bare })
        Device.run(Duration.ofSeconds(1))
        // Home's spinner is expected to be hidden even though the tags reply was empty.
        assertEquals(View.GONE, home.fragmentHomeBinding.progress.visibility)
        assertNull(db.tableSkuDao().getData())
        assertNull(db.adsAppSettingsDao().getAdsAppSettingsMyData(3))
        assertNull(db.adsMainDataDao().getAdsData("banner_common"))
    }
}
