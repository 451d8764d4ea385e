/*
 * Checks the saved-pictures collection screen against images inserted into MediaStore under
 * DCIM/GardenPhoto. saved writes a small JPEG with a chosen DATE_ADDED, so each test controls
 * which pictures exist and in what order, and names reads back each Gallery entry's display name.
 * One test checks the empty state and the refresh on resume. The other follows a tap through a
 * loaded Google interstitial to DownloadImagePreview and its delete action.
 */
package com.bridazo.gardenphoto

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bridazo.gardenphoto.model.Gallery
import com.bridazo.gardenphoto.ui.activity.DownloadImagePreview
import com.bridazo.gardenphoto.utils.googleInterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollectionTest {
    @Before
    fun setUp() = Device.setUp()

    /** A picture the app saved, added seconds after the epoch so the order is known. */
    private fun saved(name: String, addedAt: Long) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/GardenPhoto")
            put(MediaStore.MediaColumns.DATE_ADDED, addedAt)
        }
        // The row is inserted first and then written through openOutputStream; a 10 by 10 bitmap
        // is enough to produce a real JPEG.
        val uri = Device.app.contentResolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), values)!!
        Device.app.contentResolver.openOutputStream(uri)!!.use {
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
    }

    /**
     * Queries each Gallery uri for _display_name, so order can be compared by file name.
     */
    private fun names(list: List<Gallery>) = list.map { uri ->
        Device.app.contentResolver.query(uri.uri!!, arrayOf("_display_name"), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
    }

    @Test
    fun noSavedPictureShowsNoDataUntilOneIsSavedAndMyCollectionComesBack() {
        val view = Device.collection(Device.dashboard())
        // With no picture saved, the no-data text must be visible.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.txt_nodata).visibility)
        saved("new.jpg", 2_000)
        // Pausing and resuming the shown activity makes the screen reload, after which the grid
        // must hold the one picture and the no-data text must be gone.
        Device.shown!!.pause().resume()
        val grid = view.findViewById<RecyclerView>(R.id.lis_images)
        assertTrue(Device.runUntil { grid.adapter?.itemCount == 1 })
        assertEquals(View.GONE, view.findViewById<View>(R.id.txt_nodata).visibility)
        assertEquals(View.VISIBLE, grid.visibility)
    }

    @Test
    fun savedPicturesAreListedNewestFirstAndOpenAfterTheInterstitialInThePreviewWhereDeleteRemovesTheShownOne() {
        saved("old.jpg", 1_000)
        saved("new.jpg", 2_000)
        saved("middle.jpg", 1_500)
        val dashboard = Device.dashboard()
        val grid = Device.collection(dashboard).findViewById<RecyclerView>(R.id.lis_images)
        // Newest first puts new (2000) at 0, middle (1500) at 1 and old (1000) at 2, so position 1
        // is middle.jpg.
        val picture = grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.img_id)
        // An interstitial is loaded beforehand, so the tap has to pass through it.
        dashboard.fullScreenAdsLoading(arrayListOf("google", "stand-in/full-common"), "full_common") // as an earlier screen leaves one
        assertTrue(Device.runUntil { googleInterstitialAd != null })
        picture.performClick()
        // Right after the click no activity has started yet; the preview intent appears only after
        // the interstitial, and googleInterstitialAd is null by then.
        assertNull(shadowOf(Device.app).peekNextStartedActivity()) // the interstitial first
        var intent: Intent? = null
        assertTrue(Device.runUntil { intent = shadowOf(Device.app).nextStartedActivity; intent != null })
        assertNull(googleInterstitialAd)
        val list = intent!!.getParcelableArrayListExtra<Gallery>("image_list")!!
        assertEquals(listOf("new.jpg", "middle.jpg", "old.jpg"), names(list))
        val preview = Robolectric.buildActivity(DownloadImagePreview::class.java, intent).setup().get()
        val pager = preview.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        // The pager must open on the tapped picture, at position 1.
        assertEquals(1, pager.currentItem)
        // Delete removes middle.jpg, leaving two pages and only new.jpg and old.jpg in MediaStore,
        // compared after sorting.
        preview.findViewById<View>(R.id.layDelete).performClick()
        assertEquals(2, pager.adapter!!.count)
        assertEquals(listOf("new.jpg", "old.jpg"), Device.app.contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf("_display_name"),
            "relative_path like ?", arrayOf("DCIM/GardenPhoto%"), null)!!.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }.sorted())
    }
}
