/*
 * Turns drawable resources into bitmaps and opens links in a Chrome Custom Tab whose toolbar is
 * tinted and whose close button is drawn from a resource bitmap. Opening a link first sets the
 * shared isOpenGames flag.
 */
package com.bridazo.gardenphoto.advertisements.promotionadvertisements

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.utils.isOpenGames

/**
 * Vector drawables are rasterized. Any other drawable must be a BitmapDrawable, or the cast
 * throws, and a missing drawable fails the null assertion.
 */
fun Context.bitmapFromDrawable(@DrawableRes drawableId: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(this, drawableId)
    return (if (drawable is VectorDrawable) {
        bitmapFromVectorDrawable(drawable)
    } else {
        (drawable as BitmapDrawable?)!!.bitmap
    })!!
}

@TargetApi(21)
fun bitmapFromVectorDrawable(vectorDrawable: VectorDrawable): Bitmap? {
    val bitmap = Bitmap.createBitmap(
        vectorDrawable.intrinsicWidth,
        vectorDrawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // Bounds match the bitmap, so the vector fills it at its intrinsic size.
    vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
    vectorDrawable.draw(canvas)
    return bitmap
}

/**
 * Java callers reach the extension through this plain static name.
 */
@JvmName("showGameOf")
fun showGame(context: Context, link: String) = context.showGame(link)

fun Context.showGame(link: String) {
    // Set before the try, so it stays true even when no tab opens.
    isOpenGames = true
    try {
        val customTabBuilder = CustomTabsIntent.Builder()
        customTabBuilder.setToolbarColor(ContextCompat.getColor(this, R.color.purple_200))
        customTabBuilder.setCloseButtonIcon(
            bitmapFromDrawable(
                R.drawable.ads_network_ic_close
            )
        )
        val intent = customTabBuilder.build()
        // Only Chrome may handle the tab. Without Chrome, launchUrl throws
        // ActivityNotFoundException, which is swallowed, and nothing opens.
        intent.intent.setPackage("com.android.chrome")
        intent.launchUrl(this, Uri.parse(link))
    } catch (e: ActivityNotFoundException) {
        return
    }
}
