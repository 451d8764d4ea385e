package com.bridazo.gardenphoto

import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bridazo.gardenphoto.model.Gallery
import com.bridazo.gardenphoto.ui.activity.DashBoardActivity
import com.bridazo.gardenphoto.ui.activity.DownloadImagePreview
import com.bridazo.gardenphoto.utils.IsPrimeToonPik
import com.bridazo.gardenphoto.utils.IsPrimeToonPikIsFree
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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
        val uri = Device.app.contentResolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), values)!!
        Device.app.contentResolver.openOutputStream(uri)!!.use {
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
    }

    private fun collection(dashboard: DashBoardActivity): View {
        dashboard.activityMainBinding.bottomNavigationView.selectedItemId = R.id.gallaryFragment
        Device.run(Duration.ofSeconds(2))
        return dashboard.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!.view!!
    }

    private fun names(list: List<Gallery>) = list.map { uri ->
        Device.app.contentResolver.query(uri.uri!!, arrayOf("_display_name"), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
    }

    @Test
    fun noSavedPictureShowsNoData() {
        assertEquals(View.VISIBLE, collection(Device.dashboard()).findViewById<View>(R.id.txt_nodata).visibility)
    }

    @Test
    fun savedPicturesAreListedNewestFirstAndOpenInThePreviewWhereDeleteRemovesOne() {
        saved("old.jpg", 1_000)
        saved("new.jpg", 2_000)
        saved("middle.jpg", 1_500)
        IsPrimeToonPikIsFree = IsPrimeToonPik.IS_PRIME
        val grid = collection(Device.dashboard()).findViewById<RecyclerView>(R.id.lis_images)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.img_id).performClick()
        val intent = shadowOf(Device.app).nextStartedActivity
        val list = intent.getParcelableArrayListExtra<Gallery>("image_list")!!
        assertEquals(listOf("new.jpg", "middle.jpg", "old.jpg"), names(list))
        val preview = Robolectric.buildActivity(DownloadImagePreview::class.java, intent).setup().get()
        val pager = preview.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        assertEquals(1, pager.currentItem)
        preview.findViewById<View>(R.id.layDelete).performClick()
        assertEquals(2, pager.adapter!!.count)
        assertEquals(2, Device.app.contentResolver.query(MediaStore.Files.getContentUri("external"), null,
            "relative_path like ?", arrayOf("DCIM/GardenPhoto%"), null)!!.use { it.count })
    }
}
