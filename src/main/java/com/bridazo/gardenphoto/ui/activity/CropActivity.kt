/*
 * Shows the image named by the intent's "imageUri" extra in a crop view; on confirmation it crops
 * it, saves the crop as a temporary PNG and opens SetImageActivity with that file's URI under
 * "imageUri1". When IsPrimeToonPikIsFree equals IS_PRIME, the banner is hidden and navigation is
 * direct; otherwise ads load in onCreate, and both back and next navigation wait for the showAds
 * callback. Cropping and saving run on an IO coroutine, then control returns to the main
 * dispatcher to check connectivity and navigate. The next button stays disabled during this and is
 * re-enabled on the exception and offline paths.
 */
package com.bridazo.gardenphoto.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import com.canhub.cropper.CropImageView
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.advertisements.InterstitialOnClick
import com.bridazo.gardenphoto.databinding.ActivityCropBinding
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.utils.IsPrimeToonPik
import com.bridazo.gardenphoto.utils.IsPrimeToonPikIsFree
import com.bridazo.gardenphoto.utils.appAdsId
import com.bridazo.gardenphoto.utils.isNetworkConnected
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CropActivity : RootActivity(), CropImageView.OnCropImageCompleteListener {

    /**
     * Assigned in onCreate before any view is touched; every later access depends on that.
     */
    lateinit var activityCropBinding: ActivityCropBinding
    /**
     * Holds the parsed source URI once onCreate has read it from the extras.
     */
    var myUri: Uri? = null

    // Writes the bitmap to a temporary PNG file and returns its file URI
    fun getImageUri(context: Context?, inImage: Bitmap): Uri {
        // The temp file goes in the default temp directory, and createTempFile adds its own unique
        // part between the prefix and ".png".
        val outputFile = File.createTempFile("IMG_" + Calendar.getInstance().time, ".png")
        val bytes = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 does not change the output.
        inImage.compress(Bitmap.CompressFormat.PNG, 100, bytes)
        val bitmapData = bytes.toByteArray()

        // use closes the stream even if the write throws.
        FileOutputStream(outputFile).use { fos ->
            fos.write(bitmapData)
            fos.flush()
        }
        val path = Uri.fromFile(outputFile)

        return path
    }

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {

    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityCropBinding = ActivityCropBinding.inflate(layoutInflater)
        setContentView(activityCropBinding.root)
        if (IsPrimeToonPikIsFree == IsPrimeToonPik.IS_PRIME) {
            activityCropBinding.linearBannerAds.visibility = View.GONE
        } else {
            showFacebookAds()
            nativeAdsLoadingNative("native_cartoon_loading", appAdsId(this, "native_cartoon_loading"))
            // If the database or DAO is null, the value falls back to 0, and only exactly 1 shows
            // the banner.
            val isAdsEnable = appRoomConfig?.adsMainDataDao()?.getEnable("banner_common") ?: 0
            if (isAdsEnable == 1) {
                loadingBannerAds(activityCropBinding.linearBannerAds, false, appAdsId(this, "banner_common"))
            } else {
                activityCropBinding.linearBannerAds.visibility = View.GONE
            }
        }


        val bundle = intent.extras
        // The double-bang fails at once if the activity was started without extras.
        val photoUri = bundle!!.getString("imageUri")
        myUri = Uri.parse(photoUri)

        activityCropBinding.cropImageView.setImageUriAsync(myUri)
        activityCropBinding.layHeader.txtHeader.setText("Crop")
        activityCropBinding.layHeader.ivBack.clickWithDebounce {
            if (IsPrimeToonPikIsFree == IsPrimeToonPik.IS_PRIME) {
                onBackPressed()
            } else {
                // Back navigation waits for the showAds callback, which calls fullScreenAdsLoading
                // with the "full_common" key before going back.
                showAds(object : InterstitialOnClick {
                    override fun onNextActivity() {
                        fullScreenAdsLoading(appAdsId(this@CropActivity, "full_common"), "full_common")
                        onBackPressed()
                    }
                })
            }

        }

        val zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.continuous_zoom_out_zoom_in)
        activityCropBinding.imgNext.startAnimation(zoomAnimation)
        activityCropBinding.layNext.clickWithDebounce {
            // Disabled so the crop cannot be started twice while the coroutine is running.
            activityCropBinding.layNext.setEnabled(false)


            activityCropBinding.progLoad.visibility = View.VISIBLE
            // GlobalScope is not tied to this activity, so the crop and file write go on even if
            // the activity is destroyed.
            GlobalScope.launch (Dispatchers.IO){
                // Cropping and PNG encoding happen off the main thread, so large images do not
                // block the UI.
                var cropped: Bitmap? = activityCropBinding.cropImageView.getCroppedImage()
                val croppedUri = getImageUri(this@CropActivity, cropped!!)
                // Views, toasts and startActivity must run on the main thread, so the result is
                // handed back to it here.
                launch (Dispatchers.Main){
                    // Connectivity is checked only after the crop has been written to disk.
                    if (isNetworkConnected(this@CropActivity)) {
                        try {
                            if (IsPrimeToonPikIsFree == IsPrimeToonPik.IS_PRIME) {
                                val i = Intent(this@CropActivity, SetImageActivity::class.java)
                                i.putExtra("imageUri1", croppedUri.toString())
                                startActivity(i)
                                // The spinner is hidden before finish, so it is gone if the
                                // activity is shown again.
                                activityCropBinding.progLoad.visibility = View.GONE
                                finish()
                            } else {
                                showAds(object : InterstitialOnClick {
                                    override fun onNextActivity() {
                                        fullScreenAdsLoading(appAdsId(this@CropActivity, "full_common"), "full_common")
                                        val i = Intent(this@CropActivity, SetImageActivity::class.java)
                                        i.putExtra("imageUri1", croppedUri.toString())
                                        startActivity(i)
                                        activityCropBinding.progLoad.visibility = View.GONE
                                        finish()
                                    }
                                })

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Any exception while building the intent or showing ads restores the
                            // button and hides the spinner, so the user can try again.
                            activityCropBinding.layNext.setEnabled(true)
                            activityCropBinding.progLoad.visibility = View.GONE
                        }
                    } else {
                        Toast.makeText(
                            this@CropActivity,
                            "Please connect to Internet",
                            Toast.LENGTH_LONG
                        ).show()
                        // The crop can be done again once online.
                        activityCropBinding.layNext.setEnabled(true)
                        activityCropBinding.progLoad.visibility = View.GONE
                    }
                }


            }

        }

    }
}
