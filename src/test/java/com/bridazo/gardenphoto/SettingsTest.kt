package com.bridazo.gardenphoto

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatRatingBar
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.ui.activity.PrivacyPolicyActivity
import com.bridazo.gardenphoto.ui.activity.TermOfUseActivity
import com.bridazo.gardenphoto.ui.fragments.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun setUp() = Device.setUp()

    private fun page(type: Class<out android.app.Activity>): String {
        val activity = Robolectric.buildActivity(type).setup().get()
        Device.run(Duration.ofSeconds(2))
        return shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadData.data
    }

    @Test
    fun privacyAndTermsShowTheServersPageAndKeepItForWhenTheServerIsDown() {
        Device.dashboard()
        assertTrue(page(PrivacyPolicyActivity::class.java).contains("Privacy Policy"))
        assertTrue(page(TermOfUseActivity::class.java).contains("Terms of Use"))
        assertTrue(appRoomConfig!!.adsAppSettingsDao().getAdsAppSettingsID(1).contains("Privacy Policy"))
        Device.server.stop()
        assertTrue(page(PrivacyPolicyActivity::class.java).contains("Privacy Policy"))
        assertTrue(page(TermOfUseActivity::class.java).contains("Terms of Use"))
    }

    private fun rate(stars: Float): SettingFragment {
        val dashboard = Device.dashboard()
        dashboard.activityMainBinding.bottomNavigationView.selectedItemId = R.id.settingFragment
        Device.run(Duration.ofSeconds(1))
        val settings = dashboard.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as SettingFragment
        settings.rateDialog()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<AppCompatRatingBar>(R.id.rating).rating = stars
        dialog.findViewById<android.view.View>(R.id.btn_yes).performClick()
        Device.run(Duration.ofSeconds(2))
        return settings
    }

    @Test
    fun fiveStarsGoToTheReviewAndWithoutThePlayStoreToTheStorePage() {
        rate(5f)
        Device.run(Duration.ofSeconds(3))
        val store = shadowOf(Device.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.data.toString().endsWith("id=com.bridazo.gardenphoto"))
        assertEquals("", Device.app.getSharedPreferences("toonpik_Preference", Context.MODE_PRIVATE).getString("RateUs", ""))
    }

    @Test
    fun fewerStarsOpenTheSuggestionDialog() {
        rate(3f)
        val suggestion = ShadowDialog.getLatestDialog()
        assertTrue(suggestion.isShowing)
        suggestion.findViewById<android.view.View>(R.id.btn_yes).performClick()
        val mail = shadowOf(Device.app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, (mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
    }
}
