package com.bridazo.gardenphoto.advertisements.promotionadvertisements

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.databinding.CustomNativeBinding
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.utils.adsCountCustom
import com.bridazo.gardenphoto.utils.bitmapBlur

fun nativeCustomAds(layout: LinearLayout) {
    val customAds =
        appRoomConfig?.roomCustomAdsDao()?.getRoomAdvertisement()!!
    if (customAds.isEmpty()) return
    // Round-robin: shows the ad at adsCountCustom, then advances it and wraps to 0 after the last
    // one. With 3 ads, the order is 0, 1, 2, 0. A list that shrank starts again at 0.
    if (adsCountCustom >= customAds.size) adsCountCustom = 0
    val customAd = customAds[adsCountCustom]
    if (customAds.size - 1 == adsCountCustom) {
        adsCountCustom = 0
    } else {
        adsCountCustom++
    }

    if (layout.context != null) {
		try {
			// Cleared first so each call leaves exactly one ad in the layout.
			layout.removeAllViews()
			val inflater = layout.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
			// Not attached here; the root is added at the end, once fully bound.
			val bind = CustomNativeBinding.inflate(inflater, layout, false)
			bind.apply {
				adHeadline.text = customAd.ADDTITLE
				adBody.text = customAd.ADDDESCD
				
				val buttonBackground =
                    ContextCompat.getDrawable(layout.context, R.drawable.btn_ad)!!
                // A stored text "null" means no colour, so the default colour is used instead.
                val color = if (customAd.COLOR == "null") {
                    "#F64C71"
                } else {
                    customAd.COLOR
                }
                // MULTIPLY tints the button background drawable with the ad colour.
                buttonBackground.setColorFilter(
                    PorterDuffColorFilter(
                        Color.parseColor(color),
                        PorterDuff.Mode.MULTIPLY
                    )
                )
                adCallToAction.background = buttonBackground
                try {
                    // Images are cached on disk but never kept in the memory cache, so repeated
                    // ads reload from disk rather than holding bitmaps in memory.
                    Glide.with(layout.context)
                        .load(customAd.BANNER) // URL Of that image
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                        .listener(object : RequestListener<Drawable?> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Drawable?>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide handle the failure itself.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any,
                                target: Target<Drawable?>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Returning false lets Glide place the image into adImage as
                                // usual.
                                return false
                            }
                        })
                        .into(adImage) // imageView to set thumbnail to
                }catch(e: IllegalArgumentException) {
                    e.printStackTrace()
                }catch (e: NullPointerException) {
                    e.printStackTrace()
                }

                try {
                    Glide.with(layout.context)
                        .load(customAd.ICON)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                        .into(adAppIcon) // imageView to set thumbnail to
                }catch(e: IllegalArgumentException) {
                    e.printStackTrace()
                }catch (e: NullPointerException) {
                    e.printStackTrace()
                }
                // All three views open the same INSTALL target.
                adCallToAction.setOnClickListener {
                    showGame(bind.root.context, customAd.INSTALL)
                }
                adAppIcon.setOnClickListener {
                    showGame(bind.root.context, customAd.INSTALL)
                }
                adImage.setOnClickListener {
                    showGame(bind.root.context, customAd.INSTALL)
                }
                layout.addView(root)
            }
            try {
                // Any error while setting the blur backdrop is ignored, so the ad still shows.
                bind.imgBlur.setImageBitmap(bitmapBlur)
            }catch(e: Exception) { }
		}catch (e: NullPointerException) {
            e.printStackTrace()
		}
    } else {
        return
    }
}
