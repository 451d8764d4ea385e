/*
 * Robolectric start-up test: launching the app must pass from the splash to the dashboard, whose
 * tabs each show their fragment, and Back on the Home tab must open an exit dialog with a Yes
 * button.
 */
package com.bridazo.gardenphoto

import android.widget.TextView
import com.bridazo.gardenphoto.ui.activity.DashBoardActivity
import com.bridazo.gardenphoto.ui.fragments.GallaryFragment
import com.bridazo.gardenphoto.ui.fragments.HomeFragment
import com.bridazo.gardenphoto.ui.fragments.SettingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() = Device.setUp()

    @Test
    fun splashReachesTheDashboardWhoseTabsOpenAndBackOnHomeAsksToExit() {
        Device.launch()
        var dashboard: DashBoardActivity? = null
        // Polls for up to 30 s; a null or non-dashboard result keeps the dashboard already found,
        // so a later activity cannot erase it.
        assertTrue(Device.runUntil(Duration.ofSeconds(30)) {
            dashboard = Device.nextActivity() as? DashBoardActivity ?: dashboard
            dashboard != null
        })
        val activity = dashboard!!
        Device.run(Duration.ofSeconds(2))
        assertTrue(Device.tab(activity) is HomeFragment)
        // Home comes last, so the Back press below happens on the Home tab.
        for ((tab, fragment) in listOf(R.id.gallaryFragment to GallaryFragment::class.java,
                R.id.settingFragment to SettingFragment::class.java, R.id.homeFragment to HomeFragment::class.java)) {
            assertEquals(fragment, Device.tab(activity, tab).javaClass)
        }
        activity.onBackPressed()
        assertTrue(activity.exitDialog!!.isShowing)
        assertEquals("Yes", activity.exitDialog!!.findViewById<TextView>(R.id.btn_yes).text.toString())
    }
}
