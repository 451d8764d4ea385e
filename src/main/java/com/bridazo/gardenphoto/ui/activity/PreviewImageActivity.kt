/*
 * Shows a picture downloaded from the url extra and lets the user save or share it once it
 * arrives. onCreate sets up banner and back-button ads by the IS_PRIME check. It then decodes the
 * picture on an IO coroutine and hands it to the main thread. The main thread shows it with Glide
 * and only then wires the download and share buttons that read bitmapMain.
 */
package com.bridazo.gardenphoto.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.advertisements.InterstitialOnClick
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.utils.IsPrimeToonPik
import com.bridazo.gardenphoto.utils.IsPrimeToonPikIsFree
import com.bridazo.gardenphoto.utils.appAdsId

import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreviewImageActivity : RootActivity() {
    var progressload: ProgressBar? = null
    var icnPlay: ImageView? = null
    /**
     * Set on the IO thread and read on the main thread; null until a picture decodes.
     */
    var bitmapMain: Bitmap? = null
    /**
     * false after download and true after share; passed to saveImageFile to tell the two apart.
     */
    var isFromShareDownload = false
    var myOriginalUri: Uri? = null

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_previewimage)
        // Block screenshots and screen recording of the preview
        this.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        if (IsPrimeToonPikIsFree == IsPrimeToonPik.IS_PRIME) {
            findViewById<LinearLayout>(R.id.linearBannerAds).visibility = View.GONE
        } else {
            // The elvis binds before ==, so a null database or null result counts as 0 and hides
            // the banner.
            if (appRoomConfig?.adsMainDataDao()?.getEnable("banner_common") ?: 0 == 1) {
                loadingBannerAds(findViewById<LinearLayout>(R.id.linearBannerAds), false, appAdsId(this, "banner_common"))
            } else {
                findViewById<LinearLayout>(R.id.linearBannerAds).visibility = View.GONE
            }
            showFacebookAds()
        }

        findViewById<View>(R.id.layHeader).findViewById<TextView>(R.id.txtHeader).text = "Apply Effect"
        findViewById<View>(R.id.layHeader).findViewById<ImageView>(R.id.ivBack).also {
            it.clickWithDebounce {
                if (IsPrimeToonPikIsFree == IsPrimeToonPik.IS_PRIME) {
                    findViewById<LinearLayout>(R.id.linearBannerAds).visibility = View.GONE
                    onBackPressed()
                } else {
                    // Non-prime users see an interstitial first; the dashboard opens only from its
                    // onNextActivity callback, after the next full-screen ad starts loading.
                    showAds(object : InterstitialOnClick {
                        override fun onNextActivity() {
                            fullScreenAdsLoading(appAdsId(this@PreviewImageActivity, "full_common"), "full_common")
                            onBackPressed()
                        }
                    })
                }
            }
        }

        // The intent must carry a valid url extra: this line runs outside the coroutine's try, so
        // a missing or bad value throws from onCreate.
        val url = URL(intent.extras!!.getString("url"))
        myOriginalUri = Uri.parse(intent.extras!!.getString("myOriginalUri"))

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A reply that is no picture decodes to null: a failure, as below.
                bitmapMain = url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) } ?: return@launch
                launch(Dispatchers.Main) {
                    if (findViewById<ProgressBar>(R.id.imgLoading).visibility == View.VISIBLE) {
                        findViewById<ProgressBar>(R.id.imgLoading).visibility = View.GONE
                    }
                    Glide.with(this@PreviewImageActivity)
                        .asBitmap()
                        .load(bitmapMain)
                        .into(findViewById<AppCompatImageView>(R.id.imgMainPreview))

                    // Wired only after bitmapMain is set, so the !! below holds; until then these
                    // views have no click action.
                    findViewById<ConstraintLayout>(R.id.layDownload).clickWithDebounce {
                        isFromShareDownload = false
                        saveImageFile(bitmapMain!!, isFromShareDownload);
                    }
                    findViewById<ConstraintLayout>(R.id.layShare).clickWithDebounce {
                        isFromShareDownload = true
                        saveImageFile(bitmapMain!!, isFromShareDownload);
                    }
                }
            } catch (e: Exception) {
                // A failed connection or read ends here, like a null decode, with the spinner
                // still showing and the buttons unwired.
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens the dashboard without calling super, so back does not finish this activity by itself.
     */
    override fun onBackPressed() {
        startActivity(Intent(applicationContext, DashBoardActivity::class.java))
    }
}
