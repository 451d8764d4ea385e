package com.bridazo.gardenphoto

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bridazo.gardenphoto.gallery.GalleryPickerActivity
import com.bridazo.gardenphoto.ui.activity.CropActivity
import com.bridazo.gardenphoto.ui.activity.DashBoardActivity
import com.bridazo.gardenphoto.ui.activity.PreviewImageActivity
import com.bridazo.gardenphoto.ui.activity.SetImageActivity
import com.bridazo.gardenphoto.ui.fragments.HomeFragment
import com.bridazo.gardenphoto.utils.EFFECT_CODE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MakePictureTest {
    private lateinit var dashboard: DashBoardActivity

    @Before
    fun setUp() {
        Device.setUp()
        Device.addPhoto("Garden", "roses.png", Color.rgb(200, 30, 60))
        dashboard = Device.dashboard()
    }

    /** Runs until the app starts an activity of the type, and opens it. */
    private fun <T : Activity> opened(type: Class<T>): T {
        var found: Activity? = null
        assertTrue("${type.simpleName} did not open", Device.runUntil {
            found = Device.nextController()?.get()?.takeIf(type::isInstance) ?: found
            found != null
        })
        return type.cast(found)!!
    }

    /** Taps the Flowers effect at the position on Home, picks the photo and crops it: the upload that follows. */
    private fun upload(position: Int): SetImageActivity {
        Device.flowers(Device.tab(dashboard) as HomeFragment).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.rowTagImg).performClick()
        val picker = opened(GalleryPickerActivity::class.java)
        lateinit var grid: RecyclerView
        assertTrue(Device.runUntil {
            grid = picker.findViewById(R.id.photoListView) ?: return@runUntil false
            grid.findViewHolderForAdapterPosition(0) != null
        })
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rowMainUi).performClick()
        val crop = opened(CropActivity::class.java)
        assertTrue(Device.runUntil { crop.activityCropBinding.cropImageView.wholeImageRect != null }) // the photo shows
        crop.findViewById<View>(R.id.layNext).performClick()
        return opened(SetImageActivity::class.java)
    }

    @Test
    fun aPickedPhotoIsCroppedConvertedWithTheEffectAndSavedUnderDcim() {
        upload(0)
        val preview = opened(PreviewImageActivity::class.java)
        assertTrue(preview.intent.getStringExtra("url")!!.startsWith(Device.server.url() + "/results/"))
        // ready as the user sees it: Download answers once the picture is shown, after bitmapMain is set
        assertTrue(Device.runUntil { preview.findViewById<View>(R.id.layDownload).hasOnClickListeners() })
        val pixel = preview.bitmapMain!!.getPixel(5, 5)
        assertTrue("sketch gives grey", Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel))
        preview.findViewById<View>(R.id.layDownload).performClick()
        val back = opened(DashBoardActivity::class.java)
        Device.app.contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf("relative_path"),
            "relative_path like ?", arrayOf("DCIM/GardenPhoto%"), null)!!.use { assertEquals(1, it.count) }
        assertEquals(1, Device.collection(back).findViewById<RecyclerView>(R.id.lis_images).adapter?.itemCount)
    }

    @Test
    fun aPremiumEffectAsksAFreeUserToWatchAnAdThenShowsThePicture() {
        val upload = upload(1)
        assertEquals("sepia", EFFECT_CODE)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // the upload done as the activity shows it: its progress hidden on the main thread, after jsonObject is set
        assertTrue(Device.runUntil { upload.findViewById<View>(R.id.lottieProgress).visibility == View.GONE })
        dialog.findViewById<View>(R.id.layRewardAds1).performClick()
        assertTrue(opened(PreviewImageActivity::class.java).intent.getStringExtra("url")!!.startsWith(Device.server.url() + "/results/"))
    }

    @Test
    fun aRefusedUploadSaysSoAndReturnsToTheDashboard() {
        EFFECT_CODE = "glitter"
        val photo = File(Device.app.cacheDir, "crop.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        Robolectric.buildActivity(SetImageActivity::class.java,
            Intent(Device.app, SetImageActivity::class.java).putExtra("imageUri1", Uri.fromFile(photo).toString())).setup()
        assertNotNull(opened(DashBoardActivity::class.java))
        assertEquals("Please choose another image", ShadowToast.getTextOfLatestToast())
    }
}
