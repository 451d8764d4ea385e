/*
 * Runs the launch screen: it draws the layout edge to edge and then either forwards to
 * MainActivity after two seconds or waits for the user to accept the consent text. The choice
 * rests on the "IS_FIRST_TIME_APP" preference, which only the continue button writes. The consent
 * sentence carries two clickable spans, and each opens a full-screen dialog filled with HTML read
 * from the ads settings DAO. onResume separately clears a shared flag on AdsManager_AppOpen.
 */
package com.bridazo.gardenphoto.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.database.aiDataBase
import com.bridazo.gardenphoto.databinding.ActivityStartBinding
import com.bridazo.gardenphoto.databinding.SkuViewBinding
import com.bridazo.gardenphoto.sdkAds.AdsManager_AppOpen
import com.bridazo.gardenphoto.utility.clickWithDebounce

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartActivity : AppCompatActivity() {

    lateinit var binding:ActivityStartBinding
    lateinit var sharedPreferences: SharedPreferences
    override fun onCreate(savedInstanceState: Bundle?)
    {

        super.onCreate(savedInstanceState)
        binding = ActivityStartBinding.inflate(layoutInflater)
        setContentView(binding.root)



        // Below Android R, the deprecated window flags and system UI flags let the layout draw
        // behind a transparent status bar. On R and later, WindowCompat does the same by turning
        // off decor fitting. Any branch that reaches the else-if always passes its check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.statusBarColor = Color.TRANSPARENT
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.statusBarColor = Color.TRANSPARENT
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }




        sharedPreferences=getSharedPreferences("AI_PREFERENCE", Context.MODE_PRIVATE)
        // The flag is written as true when the user continues, so true here means the user has
        // agreed before: the consent text and button are hidden and MainActivity opens on its own
        // after two seconds.
        if(sharedPreferences.getBoolean("IS_FIRST_TIME_APP",false))
        {
            binding.selection.visibility=View.GONE
            binding.txtUser.visibility=View.GONE
            // lifecycleScope is tied to this activity, so if the activity is destroyed within the
            // two seconds the coroutine is cancelled and MainActivity is not started from here.
            lifecycleScope.launch {
                delay(2000)
                withContext(Dispatchers.Main)
                {
                    startActivity(Intent(this@StartActivity, MainActivity::class.java))
                    finish()
                }
            }
        }
        else{

            // On the first launch, the flag is recorded once the user continues, so later
            // launches take the auto-forward path.
        }
        // The span offsets below index into this 63-character string, with the end index
        // exclusive. "By continuing, you agree to our " takes 32 characters, so "Privacy Policy"
        // covers 32 to 46. " and " moves the start to 51, so "Terms of Use" covers 51 to 63.
        val spannableString =
            SpannableString("By continuing, you agree to our Privacy Policy and Terms of Use")

// Create ClickableSpan for "Privacy Policy"
        val privacyPolicyClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Handle the click action for Privacy Policy
                (this@StartActivity as Context).showDialog(9)
            }

            // By default a clickable span is drawn in the link colour with an underline. This
            // override draws plain white text instead, and the terms span repeats the same
            // styling.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.isFakeBoldText = false
                ds.color = Color.WHITE
            }
        }

// Create ClickableSpan for "Terms of Use"
        val termsOfUseClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Handle the click action for Terms of Use
                (this@StartActivity as Context).showDialog(10)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.isFakeBoldText = false
                ds.color = Color.WHITE
            }
        }

// Apply the ClickableSpans to specific parts of the text
        spannableString.setSpan(
            privacyPolicyClickableSpan,
            32,
            46,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            termsOfUseClickableSpan,
            51,
            63,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

// Set the Spannable text to your TextView
        binding.txtUser.setText(spannableString)
        // Without LinkMovementMethod the TextView sends no touches to the spans, so neither dialog
        // could open. The transparent highlight stops the tapped span from flashing a background.
        binding.txtUser.setMovementMethod(LinkMovementMethod.getInstance())
        binding.txtUser.setHighlightColor(Color.TRANSPARENT)

        binding.selection.clickWithDebounce{
            // The flag is saved before MainActivity starts, so the next launch takes the
            // auto-forward path. apply() writes to disk in the background, and finish() takes this
            // screen off the back stack.
            sharedPreferences.edit().putBoolean("IS_FIRST_TIME_APP",true).apply()
            startActivity(Intent(this, MainActivity::class.java))
            finish()


        }


    }



    override fun onResume() {
        super.onResume()

        // AdsManager_AppOpen.permissionRequest is shared state. When it is set on resume, it is
        // reset to false 700 ms later on the main thread.
        if (AdsManager_AppOpen.permissionRequest) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                AdsManager_AppOpen.permissionRequest = false
            }, 700)

        }
    }



    // Shows the HTML text stored under the given settings id in a full-screen dialog,
    // retrying once after two seconds if it isn't available yet.
    fun Context.showDialog(settingId: Int) {
        val dialog = Dialog(this)
        val binding = SkuViewBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawableResource(R.color.dialog_bg)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // The value is null when aiDataBase is null or the DAO returns nothing, and either case
        // sends control to the delayed retry.
        var settingHtml: String? =
            aiDataBase?.adsAppSettingsDao()?.getAdsAppSettingsMyData(settingId)
        if (!settingHtml.isNullOrEmpty()
        ) {
            binding.tvPrice2.loadDataWithBaseURL(null, settingHtml.toString(), "text/html", "UTF-8", null)
            binding.tvDiscount.setVisibility(View.GONE)
        } else {
            val handler = Handler(Looper.getMainLooper())
            // The retry runs one time only. If it still gets null, the web view stays blank, but
            // tvDiscount is hidden in every case.
            handler.postDelayed({
                settingHtml =
                    aiDataBase?.adsAppSettingsDao()?.getAdsAppSettingsMyData(settingId)
                if (settingHtml != null) {
                    binding.tvPrice2.loadDataWithBaseURL(
                        null,
                        settingHtml!!,
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
                binding.tvDiscount.setVisibility(View.GONE)
            }, 2000)
        }

        binding.image2.setOnClickListener {
            dialog.dismiss()
        }


        binding.clView.setOnClickListener {
            dialog.dismiss()
        }


        // The dialog cannot be cancelled by a back press or an outside touch, so the two click
        // listeners above are what close it.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // isDestroyed resolves to this activity. Showing a dialog whose window belongs to a
        // destroyed activity fails, so the dialog is skipped in that case.
        if (!isDestroyed) {
            dialog.show()
        }
    }
}
