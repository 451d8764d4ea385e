/*
 * Robolectric tests of the Settings tab, each run after Device.setUp(): the privacy and terms
 * pages must still show once the server stops and then the network is off, and the rate dialog
 * must lead five stars to the store page and fewer stars to a mail suggestion.
 */
package com.bridazo.gardenphoto

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatRatingBar
import com.bridazo.gardenphoto.db.appRoomConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun setUp() = Device.setUp()

    /** The Settings tab of the dashboard. */
    private fun settings(): View {
        return Device.tab(Device.dashboard(), R.id.settingFragment).view!!
    }

    /** Taps a Settings row; the page that the activity it opens shows. */
    private fun page(settings: View, row: Int): String {
        settings.findViewById<View>(row).performClick()
        val activity = Device.nextActivity()!!
        assertTrue(Device.runUntil { activity.findViewById<View>(R.id.progress).visibility == View.GONE }) // the server answered or failed
        // Reads the data of the last loadDataWithBaseURL call, so a page handed to the WebView
        // with loadUrl would not show up here.
        return shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
    }

    @Test
    fun privacyAndTermsShowTheServersPageAndKeepItForWhenTheServerIsDownOrThePhoneOffline() {
        val settings = settings()
        assertTrue(page(settings, R.id.card_privacy_policy).contains("Privacy Policy"))
        assertTrue(page(settings, R.id.card_termofuse).contains("Terms of Use"))
        // After the online round, row 1 of the app settings table holds the privacy text, the copy
        // the later rounds still expect to see.
        assertTrue(appRoomConfig!!.adsAppSettingsDao().getAdsAppSettingsID(1).contains("Privacy Policy"))
        Device.server.stop()
        Device.run(Duration.ofSeconds(1)) // the rows ignore a second tap within 600 ms
        assertTrue(page(settings, R.id.card_privacy_policy).contains("Privacy Policy"))
        assertTrue(page(settings, R.id.card_termofuse).contains("Terms of Use"))
        Device.network(false)
        Device.run(Duration.ofSeconds(1))
        assertTrue(page(settings, R.id.card_privacy_policy).contains("Privacy Policy"))
        assertTrue(page(settings, R.id.card_termofuse).contains("Terms of Use"))
    }

    /**
     * Opens the rate dialog from the Settings tab, sets the stars on its rating bar, confirms with
     * btn_yes and lets 2 s pass before the caller checks the result.
     */
    private fun rate(stars: Float) {
        settings().findViewById<View>(R.id.card_rate_app).performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<AppCompatRatingBar>(R.id.rating).rating = stars
        dialog.findViewById<View>(R.id.btn_yes).performClick()
        Device.run(Duration.ofSeconds(2))
    }

    @Test
    fun fiveStarsGoToTheReviewAndWithoutThePlayStoreToTheStorePage() {
        rate(5f)
        assertTrue(Device.runUntil { shadowOf(Device.app).peekNextStartedActivity() != null }) // the review flow has failed
        // nextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        val store = shadowOf(Device.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.data.toString().endsWith("id=com.bridazo.gardenphoto"))
        // getString defaults to "", so this holds both when RateUs was never stored and when it is
        // stored empty.
        assertEquals("", Device.app.getSharedPreferences("toonpik_Preference", Context.MODE_PRIVATE).getString("RateUs", ""))
    }

    @Test
    fun fewerStarsOpenTheSuggestionDialog() {
        rate(3f)
        val suggestion = ShadowDialog.getLatestDialog()
        assertTrue(suggestion.isShowing)
        suggestion.findViewById<View>(R.id.btn_yes).performClick()
        // The started intent carries the mail intent under EXTRA_INTENT, as one from
        // Intent.createChooser does; only the wrapped action is checked.
        val mail = shadowOf(Device.app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, (mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
    }
}
