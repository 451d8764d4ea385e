/*
 * Follows one photo from Home's Flowers effect through the gallery picker, crop, upload and
 * preview. Each step taps a view and then waits with Device.runUntil for the next activity. The
 * helpers nest, upload calling crop and crop calling picker, so each test picks where the flow
 * stops by the helper it calls. Every test starts with one red photo in Pictures/Garden and the
 * dashboard open. Some tests build an activity directly with intent extras to reach a case the
 * tapped flow does not give.
 */
package com.bridazo.gardenphoto

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bridazo.gardenphoto.gallery.GalleryAdapter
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MakePictureTest {
    private lateinit var dashboard: DashBoardActivity

    @Before
    fun setUp() {
        Device.setUp()
        // This red photo is the picker's first cell; the paging test's count of 60 and the single
        // DCIM file later build on it.
        Device.addPhoto("Garden", "roses.png", Color.rgb(200, 30, 60))
        dashboard = Device.dashboard()
    }

    /** Runs until the app starts an activity of the type, and opens it. */
    private fun <T : Activity> opened(type: Class<T>): T {
        var found: Activity? = null
        // Each call to nextController takes one started intent, so an activity of another type is
        // opened and passed over while found keeps the first match.
        assertTrue("${type.simpleName} did not open", Device.runUntil {
            found = Device.nextController()?.get()?.takeIf(type::isInstance) ?: found
            found != null
        })
        return type.cast(found)!!
    }

    /** Taps the Flowers effect at the position on Home: the picker's grid, once it shows a photo. */
    private fun picker(position: Int): RecyclerView {
        Device.flowers(Device.tab(dashboard) as HomeFragment).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.rowTagImg).performClick()
        val picker = opened(GalleryPickerActivity::class.java)
        lateinit var grid: RecyclerView
        assertTrue(Device.runUntil {
            // findViewById may return null before the picker's layout is set, so the loop goes on
            // waiting instead of failing.
            grid = picker.findViewById(R.id.photoListView) ?: return@runUntil false
            grid.findViewHolderForAdapterPosition(0) != null
        })
        return grid
    }

    /** Taps the Flowers effect at the position on Home and picks the photo: the crop, once it shows the photo. */
    private fun crop(position: Int): CropActivity {
        picker(position).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rowMainUi).performClick()
        val crop = opened(CropActivity::class.java)
        // A non-null wholeImageRect is taken as the sign that the crop view has loaded the photo.
        assertTrue(Device.runUntil { crop.activityCropBinding.cropImageView.wholeImageRect != null })
        return crop
    }

    /** Taps the Flowers effect at the position on Home, picks the photo and crops it: the upload that follows. */
    private fun upload(position: Int): SetImageActivity {
        crop(position).findViewById<View>(R.id.layNext).performClick()
        return opened(SetImageActivity::class.java)
    }

    @Test
    fun aPickedPhotoIsCroppedConvertedWithTheEffectAndSavedUnderDcim() {
        upload(0)
        // The effect at position 0 is not premium, so the upload opens the preview by itself, with
        // no ad dialog in between.
        val preview = opened(PreviewImageActivity::class.java)
        assertTrue(preview.intent.getStringExtra("url")!!.startsWith(Device.server.url() + "/results/"))
        // ready as the user sees it: Download answers once the picture is shown, after bitmapMain is set
        assertTrue(Device.runUntil { preview.findViewById<View>(R.id.layDownload).hasOnClickListeners() })
        // The source photo is red (200, 30, 60), so equal red, green and blue show that the
        // conversion was applied and not the original returned.
        val pixel = preview.bitmapMain!!.getPixel(5, 5)
        assertTrue("sketch gives grey", Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel))
        preview.findViewById<View>(R.id.layDownload).performClick()
        val back = opened(DashBoardActivity::class.java)
        // The provider's query uses only a URI's numeric id, so this Files URI reaches the one
        // table; "like" with the trailing % matches any folder under DCIM/GardenPhoto.
        Device.app.contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf("relative_path"),
            "relative_path like ?", arrayOf("DCIM/GardenPhoto%"), null)!!.use { assertEquals(1, it.count) }
        // Only the saved picture is expected in My Collection, not roses.png from Pictures/Garden.
        assertEquals(1, Device.collection(back).findViewById<RecyclerView>(R.id.lis_images).adapter?.itemCount)
    }

    @Test
    fun aPremiumEffectAsksAFreeUserToWatchAnAdThenShowsThePicture() {
        // The effect at position 1 is the premium "sepia", and the user is free after setUp, so a
        // reward dialog is expected.
        val upload = upload(1)
        assertEquals("sepia", EFFECT_CODE)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // the upload done as the activity shows it: its progress hidden on the main thread, after jsonObject is set
        assertTrue(Device.runUntil { upload.findViewById<View>(R.id.lottieProgress).visibility == View.GONE })
        // The reward button is tapped only once the upload's reply is in, so the preview can open
        // with the result URL.
        dialog.findViewById<View>(R.id.layRewardAds1).performClick()
        assertTrue(opened(PreviewImageActivity::class.java).intent.getStringExtra("url")!!.startsWith(Device.server.url() + "/results/"))
    }

    @Test
    fun aRefusedUploadSaysSoAndReturnsToTheDashboard() {
        // SetImageActivity is built directly here, so the effect the Home tap would set is set by
        // hand; an upload with "glitter" is expected to be refused.
        EFFECT_CODE = "glitter"
        // A blank 40 by 40 PNG in the cache stands for the cropped photo and is passed as a file
        // URI under "imageUri1".
        val photo = File(Device.app.cacheDir, "crop.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        Robolectric.buildActivity(SetImageActivity::class.java,
            Intent(Device.app, SetImageActivity::class.java).putExtra("imageUri1", Uri.fromFile(photo).toString())).setup()
        assertNotNull(opened(DashBoardActivity::class.java))
        assertEquals("Please choose another image", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thePickerPagesThroughManyPhotosOnceEach() {
        // 59 more photos plus roses.png make the 60 counted below.
        repeat(59) { Device.addPhoto("Garden", "bed$it.png") }
        val grid = picker(0)
        grid.scrollBy(0, 100_000) // to the end of the first page: the next one is read
        // Moving back and then to the end again fires the end-of-list case a second time while the
        // next page is still loading; that page must still be added only once.
        grid.scrollBy(0, -5)
        grid.scrollBy(0, 5) // at the end again before that page has come
        val photos = (grid.adapter as GalleryAdapter).dataList
        assertTrue(Device.runUntil { photos.size >= 60 })
        // The extra second lets a duplicate page load, if one was started, arrive before the
        // count.
        Device.run(Duration.ofSeconds(1))
        assertEquals(60, photos.size)
        // As many distinct URIs as rows means no photo appears twice.
        assertEquals(60, photos.map { it.uri }.toSet().size)
    }

    @Test
    fun cropWithoutANetworkSaysSoAndCanBeDoneAgainOnceOnline() {
        val crop = crop(0)
        // The network is cut only after the crop shows the photo, so the failure happens at the
        // Next tap.
        Device.network(false)
        crop.findViewById<View>(R.id.layNext).performClick()
        assertTrue(Device.runUntil { ShadowToast.getTextOfLatestToast() == "Please connect to Internet" })
        // After the failure the row stays usable: it is enabled and its spinner hidden, so a
        // second tap can retry.
        assertTrue(crop.findViewById<View>(R.id.layNext).isEnabled)
        assertEquals(View.GONE, crop.findViewById<View>(R.id.progLoad).visibility)
        Device.network(true)
        Device.run(Duration.ofSeconds(1)) // the row's debounce
        crop.findViewById<View>(R.id.layNext).performClick()
        assertNotNull(opened(SetImageActivity::class.java))
    }

    @Test
    fun aPreviewOfWhatIsNoPictureOffersNoDownload() {
        // The URL is an HTML page, not an image, so the preview has no picture to save.
        val preview = Robolectric.buildActivity(PreviewImageActivity::class.java, Intent(Device.app, PreviewImageActivity::class.java)
            .putExtra("url", Device.server.url() + "/custom/promo.html").putExtra("myOriginalUri", "file:///photo.png")).setup().get()
        Device.run(Duration.ofSeconds(2))
        preview.findViewById<View>(R.id.layDownload).performClick()
        Device.run(Duration.ofSeconds(1))
        // Download starts nothing, and the loading image stays shown.
        assertEquals(null, org.robolectric.Shadows.shadowOf(Device.app).nextStartedActivity)
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.imgLoading).visibility)
    }
}
