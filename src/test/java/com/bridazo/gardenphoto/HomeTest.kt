package com.bridazo.gardenphoto

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bridazo.gardenphoto.gallery.GalleryPickerActivity
import com.bridazo.gardenphoto.ui.activity.DashBoardActivity
import com.bridazo.gardenphoto.ui.fragments.HomeFragment
import com.bridazo.gardenphoto.ui.fragments.HomeTagFragment
import com.bridazo.gardenphoto.utils.EFFECT_CODE
import com.bridazo.gardenphoto.utils.isCheckPremium
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun setUp() = Device.setUp()

    private fun home(activity: DashBoardActivity) =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as HomeFragment

    private fun tabs(home: HomeFragment) = home.fragmentHomeBinding.homeTagTabLayout.let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    private fun page(home: HomeFragment, tag: String): Fragment =
        home.childFragmentManager.fragments.first { it is HomeTagFragment && it.arguments?.getString("tag") == tag }

    @Test
    fun tagsAreTabsInOrderAndAnEffectTapOpensThePicker() {
        val home = home(Device.dashboard())
        assertEquals(listOf("Recent Views", "Flowers", "Trees", "Vegetables"), tabs(home))
        home.fragmentHomeBinding.homeTagViewpager.currentItem = 1
        Device.run(Duration.ofSeconds(2))
        val grid = page(home, "Flowers").view!!.findViewById<RecyclerView>(R.id.homeRowTagRcv)
        assertEquals(2, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.rowTagImg).performClick()
        assertEquals("sepia", EFFECT_CODE)
        assertTrue(isCheckPremium)
        assertEquals(GalleryPickerActivity::class.java.name, shadowOf(Device.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun offlineTheStoredTagsAreShown() {
        Device.dashboard().finish()
        Device.network(false)
        val home = home(Device.dashboard())
        assertEquals(listOf("Recent Views", "Flowers", "Trees", "Vegetables"), tabs(home))
    }
}
