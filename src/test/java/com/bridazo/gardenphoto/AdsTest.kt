/*
 * Drives the app's ad code under Robolectric and checks what ends up on screen or in storage. Each
 * test starts from Device.setUp, opens the dashboard through Device, then reads the banner
 * container, the exit dialog, the custom interstitial's web page or the promotion table in the
 * Room database. Placement choices are checked by calling the top-level functions adsFailToLoads
 * and appAdsId several times and comparing the results with an expected sequence. The last test
 * serves a file from a local HttpServer to check a download that declares no length.
 */
package com.bridazo.gardenphoto

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.bridazo.gardenphoto.advertisements.CustomDataListener
import com.bridazo.gardenphoto.advertisements.InterstitialOnClick
import com.bridazo.gardenphoto.advertisements.promotionadvertisements.CustomDataDownloadingInterstitial
import com.bridazo.gardenphoto.advertisements.promotionadvertisements.loadingcustomData
import com.bridazo.gardenphoto.advertisements.promotionadvertisements.nativeCustomAds
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import com.bridazo.gardenphoto.ui.activity.DashBoardActivity
import com.bridazo.gardenphoto.utils.adsFailToLoads
import com.bridazo.gardenphoto.utils.appAdsId
import com.bridazo.gardenphoto.utils.customInterstitialAds
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Before
    fun setUp() = Device.setUp()

    /**
     * Collects the text of every TextView in a view tree, depth first, so a test can look for a
     * title without knowing the layout; any other kind of view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The dashboard of a second start, when the placements are stored. */
    private fun dashboard(): DashBoardActivity {
        Device.dashboard().finish()
        return Device.dashboard()
    }

    @Test
    fun aPlacementLoadsItsNetworksAdAndAFailedOneFallsBackToTheAppsOwn() {
        val first = Device.dashboard()
        // On the first start the banner slot must hold a Google AdView with the placement's own
        // unit id.
        assertEquals("stand-in/banner-home", (first.activityMainBinding.linearBannerAds.getChildAt(0) as AdView).adUnitId)
        first.finish()
        val dashboard = Device.dashboard()
        // After one finish and a new start, the same slot must hold a Facebook AdView, whose
        // placementId is the placement id written with dashes.
        val rotated = dashboard.activityMainBinding.linearBannerAds.getChildAt(0) as com.facebook.ads.AdView
        assertEquals("stand-in-banner-home", rotated.placementId)
        // exitDialog must exist once the dashboard is up, and its ad container must show the
        // stored promotion titled Garden Planner.
        val exitAd = dashboard.exitDialog!!.findViewById<LinearLayout>(R.id.adsContainerExit)
        assertTrue(texts(exitAd).contains("Garden Planner"))
    }

    @Test
    fun theFallbackChainTakesEachUntriedEntryThenCustomAndTheCounterSkips() {
        val dashboard = dashboard()
        // Successive adsFailToLoads calls for full_common give facebook first, then CUSTOM on
        // every later call once no untried entry is left.
        assertEquals(listOf("facebook", "CUSTOM", "CUSTOM"), (1..3).map { adsFailToLoads(dashboard, "full_common")[0] })
        // On successive calls for the same placement, appAdsId is expected to alternate between
        // NO_DATA_FOUND and google.
        assertEquals(listOf("NO_DATA_FOUND", "google", "NO_DATA_FOUND", "google"), (1..4).map { appAdsId(dashboard, "full_common")[0] })
    }

    @Test
    fun theCustomInterstitialFillsThePageFromTheStoredPromotionAd() {
        val dashboard = dashboard()
        // Three CUSTOM entries make every choice the app's own interstitial; loading is
        // asynchronous, so the test waits until customInterstitialAds is set.
        dashboard.fullScreenAdsLoading(arrayListOf("CUSTOM", "CUSTOM", "CUSTOM"), "full_common")
        assertTrue(Device.runUntil { customInterstitialAds != null })
        var closed = false
        dashboard.showAds(object : InterstitialOnClick {
            override fun onNextActivity() {
                closed = true
            }
        })
        // One simulated second lets the interstitial build its page before the WebView's data is
        // read.
        Device.run(Duration.ofSeconds(1))
        // shadowOf exposes the HTML last passed to loadDataWithBaseURL, and each listed value of
        // the stored promotion must appear in it.
        val page = shadowOf(customInterstitialAds!!.view!!.findViewById<WebView>(R.id.webview_ads_close_ads_network)).lastLoadDataWithBaseURL.data
        for (value in listOf("Garden Planner", "Plan your beds season by season", "4.6", "10K+", "320", "market://details?id=com.example.gardenplanner")) {
            assertTrue(value, page.contains(value))
        }
        // Clicking the close control must end in the InterstitialOnClick callback, which is
        // checked after another simulated second.
        customInterstitialAds!!.view!!.findViewById<View>(R.id.ads_close_ads_network).performClick()
        Device.run(Duration.ofSeconds(1))
        assertTrue(closed)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // a sandbox of its own: one process lifecycle a process
    fun comingBackWithoutANetworkAppOpenAdShowsTheAppsOwnDialog() {
        // the system starts the manifest's providers; Robolectric does not start this one
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        Device.dashboard()
        // Waits until the promotion table holds a row, because the dialog expected below shows a
        // stored promotion's title.
        assertTrue(Device.runUntil { com.bridazo.gardenphoto.db.appRoomConfig!!.roomCustomAdsDao().getRoomAdvertisement().isNotEmpty() })
        // Pausing and stopping the shown activity, then restarting it two seconds later, imitates
        // leaving the app and coming back.
        Device.shown!!.pause().stop()
        Device.run(Duration.ofSeconds(2))
        Device.shown!!.restart().resume()
        Device.run(Duration.ofSeconds(1))
        // The latest dialog must be showing, with the promotion's title in ad_headline.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Garden Planner", dialog.findViewById<TextView>(R.id.ad_headline).text.toString())
    }

    @Test
    fun thePromotionRotationFollowsAStoredListThatGrowsAndShrinks() {
        val dashboard = Device.dashboard()
        val dao = com.bridazo.gardenphoto.db.appRoomConfig!!.roomCustomAdsDao()
        assertTrue(Device.runUntil { dao.getRoomAdvertisement().isNotEmpty() })
        // With a single stored row, loadingcustomData must return that row.
        assertEquals("Garden Planner", loadingcustomData(dashboard)!!.ADDTITLE)
        // the next customAds reply holds a second ad, the one after that only the first again
        val planner = dao.getRoomAdvertisement()[0]
        // Inserting a copy with ID "second" and a new title leaves two rows, and two calls must
        // return both titles between them.
        dao.insertRoomAdvertisement(dao.getRoomAdvertisement()[0].apply { ID = "second"; ADDTITLE = "Seed Swap" })
        assertEquals(setOf("Garden Planner", "Seed Swap"), (1..2).map { loadingcustomData(dashboard)!!.ADDTITLE }.toSet())
        val holder = LinearLayout(dashboard)
        // The holder is filled once while two rows are stored, then the table is cut back to the
        // first row; the next fill must still show Garden Planner, so the rotation follows the
        // shorter list.
        nativeCustomAds(holder)
        dao.deleteRoomAdvertisement()
        dao.insertRoomAdvertisement(planner)
        nativeCustomAds(holder)
        assertTrue(texts(holder).contains("Garden Planner"))
        assertEquals("Garden Planner", loadingcustomData(dashboard)!!.ADDTITLE)
    }

    @Test
    fun aPromotionFileSentWithoutALengthIsKept() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            exchange.sendResponseHeaders(200, 0) // chunked: no Content-Length
            exchange.responseBody.use { it.write(ByteArray(3000) { 7 }) }
        }
        server.start()
        var loaded: Boolean? = null
        // The download runs on its own single-thread executor, and the listener sets loaded to
        // true or false so runUntil can stop on either.
        CustomDataDownloadingInterstitial(Device.app, arrayListOf("http://localhost:${server.address.port}/seed_banner.png"), object : CustomDataListener {
            override fun onLoaded() { loaded = true }
            override fun onFailed() { loaded = false }
        }).executeOnExecutor(Executors.newSingleThreadExecutor())
        assertTrue(Device.runUntil { loaded != null })
        server.stop(0)
        assertEquals(true, loaded)
        // The whole 3000-byte body must be stored under filesDir/CUSTOM, named after the last
        // segment of the URL.
        assertEquals(3000L, File(Device.app.filesDir, "CUSTOM/seed_banner.png").length())
    }
}
