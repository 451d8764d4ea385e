package com.bridazo.gardenphoto

import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.db.rooms.SKUData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ServerJobsTest {
    private val db get() = appRoomConfig!!

    @Before
    fun setUp() = Device.setUp()

    @Test
    fun firstStartStoresSettingsPlacementsCatalogueCustomAdsAndInstall() {
        Device.dashboard()
        assertTrue(Device.runUntil { db.roomCustomAdsDao().getRoomAdvertisement().isNotEmpty() && db.adsAppSettingsDao().getAdsAppSettingsMyData(3) != null })
        val url = Device.server.url()
        assertEquals(listOf("$url/node/", "$url/img/", "$url/convert", "garden-photo-stand-in-secret", "$url/custom/"),
            listOf(4, 5, 6, 7, 9).map { db.adsAppSettingsDao().getAdsAppSettingsMyData(it) })
        assertEquals("16", db.adsAppSettingsDao().getAdsAppSettingsMyData(3))
        val banner = db.adsMainDataDao().getAdsData("banner_common")!!
        assertEquals(listOf("facebook", "google"), banner.secondAdsList.map { it.adKeyword })
        assertEquals(listOf("garden_monthly", "garden_yearly", "garden_lifetime"), db.tableSkuDao().getData().details.map { it.sku })
        assertEquals(10, db.roomTagsDao().getRoomAdsLoaded().size)
        assertEquals("Garden Planner", db.roomCustomAdsDao().getRoomAdvertisement()[0].ADDTITLE)
        assertEquals("16", Device.server.installs().single().get("app_version").asString)
        Device.dashboard()
        assertEquals(1, Device.server.installs().size)
    }

    @Test
    fun aReplyWithoutCode200LeavesTheStoredDataAsItWas() {
        val data = Files.createTempDirectory("data")
        File("stubs/server/data").copyRecursively(data.toFile())
        Files.delete(data.resolve("sku.json"))
        Files.delete(data.resolve("customAds.json"))
        Device.setUp(data)
        Device.launch()
        assertTrue(Device.runUntil { appRoomConfig != null })
        db.tableSkuDao().insert(SKUData().apply { id = "stored"; title = "kept" })
        Device.runUntil(Duration.ofSeconds(10)) { db.roomTagsDao().getRoomAdsLoaded().isNotEmpty() }
        Device.run(Duration.ofSeconds(2))
        assertEquals("kept", db.tableSkuDao().getData().title)
        assertTrue(db.roomCustomAdsDao().getRoomAdvertisement().isEmpty())
        assertEquals(10, db.roomTagsDao().getRoomAdsLoaded().size)
    }
}
