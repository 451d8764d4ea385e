/*
 * Drives the Home tab through Device on a fresh phone for each test. The tab strip's labels are
 * checked in order, against the server's tags and, offline, against what an earlier start stored.
 * The Flowers grid is tapped to show which effect gets chosen. A third test leaves the dashboard
 * at once, before Home's data can come.
 */
package com.bridazo.gardenphoto

import com.bridazo.gardenphoto.gallery.GalleryPickerActivity
import com.bridazo.gardenphoto.ui.activity.DashBoardActivity
import com.bridazo.gardenphoto.ui.fragments.HomeFragment
import com.bridazo.gardenphoto.utils.EFFECT_CODE
import com.bridazo.gardenphoto.utils.isCheckPremium
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun setUp() = Device.setUp()

    private fun home(activity: DashBoardActivity) = Device.tab(activity) as HomeFragment

    /**
     * Reads every tab's text in the strip's own order, so one assertEquals checks both the names
     * and their order.
     */
    private fun tabs(home: HomeFragment) = home.fragmentHomeBinding.homeTagTabLayout.let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    @Test
    fun tagsAreTabsInOrderAndAnEffectTapOpensThePicker() {
        val home = home(Device.dashboard())
        assertEquals(listOf("Recent Views", "Flowers", "Trees", "Vegetables"), tabs(home))
        val grid = Device.flowers(home)
        // The Flowers grid holds two effects; the one at position 1 is expected to set EFFECT_CODE
        // to "sepia" and mark it premium.
        assertEquals(2, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.rowTagImg).performClick()
        assertEquals("sepia", EFFECT_CODE)
        assertTrue(isCheckPremium)
        // This reads the started intent straight from the shadow instead of through
        // Device.nextController, so the picker is only checked as started, never opened.
        assertEquals(GalleryPickerActivity::class.java.name, shadowOf(Device.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun offlineTheStoredTagsAreShown() {
        // The first start stores the tags; with the network then off, the second dashboard can
        // show them only from storage.
        Device.dashboard().finish()
        Device.network(false)
        val home = home(Device.dashboard())
        assertEquals(listOf("Recent Views", "Flowers", "Trees", "Vegetables"), tabs(home))
    }

    @Test
    fun leavingAtOnceBeforeHomesTagsCome() {
        Device.launch()
        var dashboard: org.robolectric.android.controller.ActivityController<out android.app.Activity>? = null
        // Follows the splash to the dashboard as Device.dashboard does, but without its two-second
        // run, so the dashboard is gone before Home's replies arrive.
        assertTrue(Device.runUntil { dashboard = Device.nextController()?.takeIf { it.get() is DashBoardActivity } ?: dashboard; dashboard != null })
        dashboard!!.pause().stop().destroy() // back pressed as soon as the dashboard shows
        // There is no assertion after this: the test passes if the late replies reaching the
        // destroyed screens throw nothing during these three seconds.
        Device.run(java.time.Duration.ofSeconds(3))
    }
}
