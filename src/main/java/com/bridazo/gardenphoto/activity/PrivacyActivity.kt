/*
 * Shows HTML text stored in app settings entry 9 inside a WebView and hides the progress bar once
 * that text loads. If the value is missing or empty at creation, it tries once more after two
 * seconds on the main looper. If it is still empty then, the progress bar stays visible and
 * nothing is shown. Tapping the close image finishes the activity.
 */
package com.bridazo.gardenphoto.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.bridazo.gardenphoto.database.aiDataBase
import com.bridazo.gardenphoto.databinding.SkuViewBinding
import com.bridazo.gardenphoto.utility.clickWithDebounce

class PrivacyActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any view is used.
     */
    lateinit var binding: SkuViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SkuViewBinding.inflate(layoutInflater)

        setContentView(binding.root)

        (binding.image2 as AppCompatImageView).clickWithDebounce {
            finish()
        }

        // Yields null when the database or the DAO is not available yet.
        var htmlContent : String? = aiDataBase?.adsAppSettingsDao()?.getAdsAppSettingsMyData(9)

        if (htmlContent.isNullOrEmpty()) {
            // Settings may not be loaded yet, try again after a delay
            val runnable = kotlinx.coroutines.Runnable {
                // This is the only retry, and it runs on the main thread because the handler uses
                // the main looper.
                htmlContent = aiDataBase?.adsAppSettingsDao()?.getAdsAppSettingsMyData(9)
                if (!htmlContent.isNullOrEmpty()) {
                    (binding.tvPrice2 as WebView).loadDataWithBaseURL(null, htmlContent.toString(), "text/html", "UTF-8", null)
                    (binding.clView as ProgressBar).visibility = View.GONE
                }
            }

            val handler = Handler(Looper.getMainLooper())
            // A delay of 2000 ms gives a single retry two seconds after creation.
            val delayMillis: Long = 2000
            handler.postDelayed(runnable , delayMillis)
        } else {
            (binding.tvPrice2 as WebView).loadDataWithBaseURL(null, htmlContent.toString(), "text/html", "UTF-8", null)
            (binding.clView as ProgressBar).visibility = View.GONE
        }
    }
}
