/*
 * Supplies a shared base activity that loads, caches and shows ads from several providers, sets up
 * in-app billing, and gives subclasses bitmap, memory and image-saving helpers. Each ad loader
 * takes a list whose first entry names a provider and whose second holds a unit id. On a load
 * error a loader calls itself again with the list that adsFailToLoads returns for the placement,
 * so the chain goes on until a load succeeds or the first entry matches no branch. Loaded
 * full-screen ads are parked in shared top-level variables (googleInterstitialAd,
 * customInterstitialAds, interstitialAdFacebook, appOpenAd) that showAds and showFacebookAds read,
 * so a loading call must come before the matching show call. initInAppPurchase reads SKU rows from
 * the Room database, fills skuProductDetails and writes purchase history back as OrderRecords,
 * while saveImageFile writes a JPEG through MediaStore and then opens a share chooser or returns
 * to DashBoardActivity.
 */
package com.bridazo.gardenphoto.ui.activity

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Debug
import android.os.Environment
import android.os.Handler
import android.os.SystemClock
import android.provider.MediaStore
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdOptionsView
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.bridazo.gardenphoto.BuildConfig
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.common.collect.ImmutableList
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.advertisements.InterstitialAdsListenerData
import com.bridazo.gardenphoto.advertisements.InterstitialOnClick
import com.bridazo.gardenphoto.advertisements.promotionadvertisements.PromotionInterstitialAds
import com.bridazo.gardenphoto.advertisements.promotionadvertisements.nativeCustomAds
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.db.rooms.OrderRecords
import com.bridazo.gardenphoto.db.rooms.SKUData
import com.bridazo.gardenphoto.utils.NativeAdsFailed
import com.bridazo.gardenphoto.utils.adsFailToLoads
import com.bridazo.gardenphoto.utils.appOpenAd
import com.bridazo.gardenphoto.utils.customInterstitialAds
import com.bridazo.gardenphoto.utils.deleteRecord
import com.bridazo.gardenphoto.utils.googleInterstitialAd
import com.bridazo.gardenphoto.utils.interstitialAdFacebook
import com.bridazo.gardenphoto.utils.nativeFacebookAdCartoonMaking
import com.bridazo.gardenphoto.utils.nativeFacebookAdHome
import com.bridazo.gardenphoto.utils.showPromotionBanner
import com.bridazo.gardenphoto.utils.skuProductDetails

import java.io.File
import java.io.IOException
import java.util.Calendar

import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Open base class that subclasses extend to reuse the ad, billing and image helpers; it registers
 * itself as the purchases listener when initInAppPurchase builds the billing client.
 */
open class RootActivity : AppCompatActivity(), PurchasesUpdatedListener {

    /**
     * Billing client, built only inside initInAppPurchase and only when a SKU row exists in the
     * database; it stays null otherwise, which is why every use goes through a safe call.
     */
    var inApp: BillingClient? = null
    /**
     * SKU row read from tableSkuDao; its details list decides which product ids are queried and
     * supplies the skuValue used for subscription validity.
     */
    var skuDetails: SKUData? = null

    /**
     * Loads a Google interstitial. The list holds the provider at index 0 and the unit id at index
     * 1, so it needs at least two entries. A debug build of the app asks for the test unit.
     */
    private fun googleInterstitialRequest(interstitial: ArrayList<String>, placement: String) {
        InterstitialAd.load(
            this,
            if (BuildConfig.DEBUG) {
                "/6499/example/interstitial"
            } else {
                interstitial[1]
            }, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                // Clearing the shared ad makes showAds skip the Google branch, then loading
                // restarts with the fallback list for this placement, which may name a different
                // provider.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    googleInterstitialAd = null
                    fullScreenAdsLoading(this@RootActivity.adsFailToLoads(placement), placement)
                }

                // The ad is kept in the shared variable until showAds shows it; the record cleared
                // here is always "full_common", not the placement passed in.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    googleInterstitialAd = interstitialAd
                    deleteRecord("full_common")
                }
            }
        )
    }

    /**
     * Installs a click listener that drops taps arriving within debounceTime milliseconds of the
     * last accepted one; each call replaces any earlier listener on the view.
     */
    fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
        this.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                // With the default 600 ms, an accepted click stamped at 1000 ms makes a tap at
                // 1300 ms return early (300 < 600) without updating the stamp, while a tap at 1700
                // ms runs the action.
                if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
                else action()
                // The stamp is taken after action returns, so the window is measured from when the
                // action finished, not from when the tap arrived.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }


    /**
     * Builds a promotion interstitial dialog and publishes it into customInterstitialAds only once
     * its listener reports a load; showAds later attaches its own listener to handle closing.
     */
    private fun customAdsLoading() {
        val dialog = PromotionInterstitialAds()
        dialog.promotionAdsListener(object : InterstitialAdsListenerData {
            override fun onInterstitialAdsClose() {

            }

            override fun onInterstitialAdsLoaded() {
                customInterstitialAds = dialog
            }

            override fun onInterstitialAdsFailed() {

            }
        })
        dialog.builder(this)
        dialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0)

    }

    /**
     * Loads a 50 dp high banner into layoutBanner when the activity is not finishing. On success
     * the layout's children are replaced by the ad view; on error the layout is emptied but left
     * visible. Any exception thrown while building or requesting the ad is printed and the layout
     * is left as it was.
     */
    private fun facebookBannerAds(
        id: String,
        layoutBanner: LinearLayout,
        anchorApt: Boolean,
        failedAds: NativeAdsFailed
    ) {
        try {
            // Skipping the request for a finishing activity avoids creating an ad view tied to a
            // context that is going away.
            if (!isFinishing) {
                val context = this@RootActivity
                val adView = AdView(context, id, AdSize.BANNER_HEIGHT_50)
                val adListener = object : AdListener {
                    override fun onError(ad: Ad, adError: AdError) {
                        layoutBanner.removeAllViews()
                        layoutBanner.visibility = android.view.View.VISIBLE
                    }

                    override fun onAdLoaded(ad: Ad) {
                        layoutBanner.removeAllViews()
                        layoutBanner.visibility = android.view.View.VISIBLE
                        layoutBanner.addView(adView)
                    }

                    override fun onAdClicked(ad: Ad) {
                    }

                    override fun onLoggingImpression(ad: Ad) {
                    }
                }
                // The listener is attached through the load config, so the callbacks above apply
                // to this single load.
                val loadAdConfig = adView.buildLoadAdConfig().withAdListener(adListener).build()
                adView.loadAd(loadAdConfig)
            }

        } catch (e: LinkageError) {
            e.printStackTrace()
        } catch (e: android.content.res.Resources.NotFoundException) {
            e.printStackTrace()
        } catch (e: java.lang.NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Computes an anchored adaptive banner size for the current orientation from the screen width
     * in dp.
     */
    private val adSize: com.google.android.gms.ads.AdSize
        get() {
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            var adWidthPixels = 0f
            adWidthPixels = outMetrics.widthPixels.toFloat()

            // Pixels divided by density gives dp, truncated; for example 1080 px at density 2.75
            // gives 392.7, so 392 dp is requested.
            val adWidth = (adWidthPixels / density).toInt()
            return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    /**
     * Loads a Google banner into layoutBanner when the activity is not finishing. anchorApt picks
     * the fixed large banner size; otherwise the adaptive size from adSize is used. On failure the
     * layout is emptied and failedAds.onNativeFailed is called, which in loadingBannerAds starts
     * loading from the fallback list.
     */
    private fun googleAdaptiveBanner(
        id: String,
        layoutBanner: LinearLayout,
        anchorApt: Boolean,
        failedAds: NativeAdsFailed
    ) {
        try {

            if (!isFinishing) {
                val context = this@RootActivity
                val adView = com.google.android.gms.ads.AdView(context)
                adView.adSize = if (anchorApt) {
                    com.google.android.gms.ads.AdSize.LARGE_BANNER
                } else {
                    adSize
                }
                // Size and unit id are set before loadAd is called, since the request uses them.
                adView.adUnitId = id
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
                adView.adListener = object : com.google.android.gms.ads.AdListener() {
                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        super.onAdFailedToLoad(p0)
                        Log.d(
                            "failedBannerAds",
                            "onAdFailedToLoad: ${p0.message}:::${p0.responseInfo}"
                        )
                        layoutBanner.removeAllViews()
                        failedAds.onNativeFailed()
                    }

                    // Children are cleared before adding, so a reload never stacks two banners in
                    // the same layout.
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        layoutBanner.removeAllViews()
                        layoutBanner.visibility = View.VISIBLE
                        layoutBanner.addView(adView)
                    }
                }
            }
        } catch (e: android.content.res.Resources.NotFoundException) {
            e.printStackTrace()
        } catch (e: java.lang.NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Produces a softened copy of image: the bitmap is scaled to 20% of its size, run through
     * several RenderScript blur passes, and washed with translucent white. Only a
     * NullPointerException is caught, and it yields null; other exceptions reach the caller.
     */
    fun Context.blur(image: Bitmap): Bitmap? {
        var outputBitmap: Bitmap? = null
        try {
            // Scaling to a fifth cuts the blur work and widens the apparent radius; a 1000 x 800
            // image becomes 200 x 160.
            val width = (image.width * 0.2f).roundToInt()
            val height = (image.height * 0.2f).roundToInt()
            outputBitmap = Bitmap.createScaledBitmap(image, width, height, false)
            outputBitmap = Bitmap.createBitmap(outputBitmap)
            val renderScript = RenderScript.create(this)
            val pixels = Allocation.createFromBitmap(renderScript, outputBitmap)
            val blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
            var radius = 25F
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so every entry stays in that
            // range. Each pass reads and writes pixels in place, so the passes stack from a wide
            // blur down to a near-zero one.
            val radii = floatArrayOf(25F, 18F, 7F, 4F, 2.5F, 1.5F, 0.1F)
            // Input and output are the same allocation, so each forEach blurs the result of the
            // previous pass.
            blurScript.setInput(pixels)
            for (element in radii) {
                radius = element
                blurScript.setRadius(radius)
                blurScript.forEach(pixels)
            }
            // Results are copied back into the bitmap before the RenderScript context is
            // destroyed, since the allocation belongs to that context.
            pixels.copyTo(outputBitmap)
            renderScript.destroy()
            val canvas = Canvas(outputBitmap)
            // An alpha of 100 out of 255 lays roughly 39% white over the blurred pixels,
            // lightening them.
            canvas.drawColor(Color.argb(100, 255, 255, 255), PorterDuff.Mode.SRC_OVER)
            val paint = Paint()
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
            canvas.drawBitmap(outputBitmap, 0f, 0f, paint)
        } catch (e: NullPointerException) {
            e.printStackTrace()
            outputBitmap = null
        }
        return outputBitmap
    }

    /**
     * Returns the power-of-two downsampling factor for BitmapFactory so that both halved
     * dimensions stay above the requested size. options must already hold outWidth and outHeight;
     * when both are zero or the image already fits, the result is 1.
     */
    open fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // Example: 3000 x 4000 against 1000 x 1000 halves to 1500 x 2000; factor 1 passes
            // (2000 > 1000 and 1500 > 1000), so it becomes 2; then 2000 / 2 = 1000 is not above
            // 1000, so 2 is returned.
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * Binds a loaded native ad to a freshly inflated layout and appends it to adContainer. The
     * container is not cleared here, so each call adds another ad view. Only the title and
     * call-to-action button are registered as clickable.
     */
    fun facebookNativeAdsShow(nativeAd: NativeAd, adContainer: LinearLayout) {
        // Unregistering first detaches the ad from any view it was bound to before, so the same
        // NativeAd can be bound again to the new layout.
        nativeAd.unregisterView()
        // Add the Ad view into the ad container.
        val nativeAdLayout = NativeAdLayout(this@RootActivity)
        // Inflate the Ad view.
        val inflater = LayoutInflater.from(this@RootActivity)
        val adView = inflater.inflate(
            R.layout.ads_native_facebook,
            nativeAdLayout,
            false
        ) as LinearLayout
        nativeAdLayout.addView(adView)
        adContainer.addView(nativeAdLayout)

        //Setup Ad Choice with adsContainer
        try {
            val adChoiceContainer = adView.findViewById<LinearLayout>(R.id.ad_choices_container)
            val adOptionsView = AdOptionsView(this@RootActivity, nativeAd, nativeAdLayout)
            adChoiceContainer.removeAllViews()
            adChoiceContainer.addView(adOptionsView, 0)
        } catch (e: NullPointerException) {
            // Only a NullPointerException is caught, so a layout without the choices container
            // still shows the rest of the ad.
            e.printStackTrace()
        }

        // Create native UI using the ad metadata.
        val nativeAdIcon: MediaView = adView.findViewById(R.id.native_ad_icon)
        val nativeAdTitle: AppCompatTextView = adView.findViewById(R.id.native_ad_title)
        val nativeAdMedia: MediaView = adView.findViewById(R.id.native_ad_media)
        val nativeAdSocialContext: AppCompatTextView = adView.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdBody = adView.findViewById<AppCompatTextView>(R.id.native_ad_body)
        val sponsoredLabel: AppCompatTextView = adView.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction: AppCompatButton = adView.findViewById(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.setText(nativeAd.advertiserName)
        nativeAdBody.setText(nativeAd.adBodyText)
        nativeAdSocialContext.setText(nativeAd.adSocialContext)
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.setText(nativeAd.adCallToAction)
        sponsoredLabel.setText(nativeAd.sponsoredTranslation)

        // Create a list of clickable views
        val clickableViews = ArrayList<View>()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
            adView, nativeAdMedia, nativeAdIcon, clickableViews
        )
    }

    /**
     * Same binding as facebookNativeAdsShow, but inflates the exit layout, which must contain the
     * same view ids or the casts and setText calls below fail.
     */
    fun facebookNativeAdsShowExit(nativeAd: NativeAd, adContainer: LinearLayout) {
        nativeAd.unregisterView()
        // Add the Ad view into the ad container.
        val nativeAdLayout = NativeAdLayout(this@RootActivity)
        // Inflate the Ad view.
        val inflater = LayoutInflater.from(this@RootActivity)
        val adView = inflater.inflate(
            R.layout.ads_native_facebook_exit,
            nativeAdLayout,
            false
        ) as LinearLayout
        nativeAdLayout.addView(adView)
        adContainer.addView(nativeAdLayout)

        //Setup Ad Choice with adsContainer
        try {
            val adChoiceContainer = adView.findViewById<LinearLayout>(R.id.ad_choices_container)
            val adOptionsView = AdOptionsView(this@RootActivity, nativeAd, nativeAdLayout)
            adChoiceContainer.removeAllViews()
            adChoiceContainer.addView(adOptionsView, 0)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        // Create native UI using the ad metadata.
        val nativeAdIcon: MediaView = adView.findViewById(R.id.native_ad_icon)
        val nativeAdTitle: AppCompatTextView = adView.findViewById(R.id.native_ad_title)
        val nativeAdMedia: MediaView = adView.findViewById(R.id.native_ad_media)
        val nativeAdSocialContext: AppCompatTextView = adView.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdBody = adView.findViewById<AppCompatTextView>(R.id.native_ad_body)
        val sponsoredLabel: AppCompatTextView = adView.findViewById(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction: AppCompatButton = adView.findViewById(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.setText(nativeAd.advertiserName)
        nativeAdBody.setText(nativeAd.adBodyText)
        nativeAdSocialContext.setText(nativeAd.adSocialContext)
        nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.setText(nativeAd.adCallToAction)
        sponsoredLabel.setText(nativeAd.sponsoredTranslation)

        // Create a list of clickable views
        val clickableViews = ArrayList<View>()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
            adView, nativeAdMedia, nativeAdIcon, clickableViews
        )
    }

    /**
     * Starts loading a full-screen ad for placement with the provider named by fullScreenAds[0];
     * an unmatched provider does nothing. The list needs at least one entry, and two for providers
     * that read the unit id.
     */
    fun fullScreenAdsLoading(fullScreenAds: ArrayList<String>, placement: String) {

        when (fullScreenAds[0]) {
            "facebook" -> {
                // A cached Facebook interstitial blocks a new request; the variable is cleared
                // only when the ad is dismissed, so the next call after a dismissal loads a fresh
                // one.
                if (interstitialAdFacebook == null) {
                    interstitialAdFacebook = com.facebook.ads.InterstitialAd(
                        this, if (BuildConfig.DEBUG) {
                            "YOUR_PLACEMENT_ID"
                        } else {
                            // Debug builds use a fixed id; release builds take the unit id from
                            // index 1.
                            fullScreenAds[1]
                        }
                    )
                    interstitialAdFacebook?.loadAd(
                        interstitialAdFacebook?.buildLoadAdConfig()
                            ?.withAdListener(object : InterstitialAdListener {
                                // An error starts loading from the fallback list for this
                                // placement; the failed instance stays in interstitialAdFacebook,
                                // so a later Facebook entry in that list is skipped by the null
                                // check above.
                                override fun onError(ad: Ad?, adError: AdError?) {
                                    fullScreenAdsLoading(
                                        this@RootActivity.adsFailToLoads(placement),
                                        placement
                                    )
                                }

                                override fun onAdLoaded(ad: Ad?) {
                                    // Unlike the Google path, the record removed on success is the
                                    // placement itself.
                                    deleteRecord(placement)
                                }

                                override fun onAdClicked(ad: Ad?) {

                                }

                                override fun onLoggingImpression(ad: Ad?) {

                                }

                                override fun onInterstitialDisplayed(ad: Ad?) {

                                }

                                // Clearing the variable on dismissal lets the next
                                // fullScreenAdsLoading call create and load a new interstitial.
                                override fun onInterstitialDismissed(ad: Ad?) {
                                    interstitialAdFacebook = null
                                }

                            })?.build()
                    )
                }


            }
            "google" -> {
                googleInterstitialRequest(fullScreenAds, placement)
            }
            "CUSTOM" -> {
                customAdsLoading()
            }
        }


    }

    /**
     * Loads an app-open ad in portrait orientation when the provider is "app_open_google", storing
     * it in appOpenAd; no other provider is handled, and no debug unit swap is applied here.
     */
    fun fullScreenAdsLoadingSplash(fullScreenAds: ArrayList<String>, placement: String) {

        when (fullScreenAds[0]) {
            "app_open_google" -> {
                val adRequest = AdRequest.Builder().build()
                AppOpenAd.load(
                    this,
                    fullScreenAds[1],
                    adRequest,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    object : AppOpenAd.AppOpenAdLoadCallback() {
                        override fun onAdFailedToLoad(p0: LoadAdError) {
                            super.onAdFailedToLoad(p0)
                            if (placement == "full_splash") {
                            }
                            // The retry always asks for the "full_splash" fallback list, whatever
                            // placement was passed, and keeps the original placement for the next
                            // call.
                            fullScreenAdsLoadingSplash(
                                this@RootActivity.adsFailToLoads("full_splash"),
                                placement
                            )
                        }

                        override fun onAdLoaded(ad: AppOpenAd) {
                            super.onAdLoaded(ad)
                            appOpenAd = ad
                        }

                    }
                )
            }
        }
    }

    /**
     * Divides maxMemory by the square root of size and truncates; for example 2000 and a size of
     * 1080 give 2000 / 32.86, so 60.
     */
    open fun getDefaultLimit(size: Int, maxMemory: Float): Int {
        return (maxMemory / sqrt(size.toDouble())).toInt()
    }

    /**
     * Estimates remaining bytes as the heap limit minus used Java heap (total minus free) minus
     * native heap. Example: 256 MB limit, 100 MB total, 40 MB free and 50 MB native give 256 - 60
     * - 50 = 146 MB. The value can be negative.
     */
    open fun getLeftSizeOfMemory(): Double {
        val maxMemory = Runtime.getRuntime().maxMemory().toDouble()
        val currMemory = Runtime.getRuntime().totalMemory().toDouble()
        val freeMemory = Runtime.getRuntime().freeMemory().toDouble()
        val nativeMemory = Debug.getNativeHeapAllocatedSize().toDouble()
        return maxMemory - (currMemory - freeMemory) - nativeMemory
    }

    /**
     * Connects to billing only when the database holds a SKU row, then on an OK setup queries
     * product details and both purchase histories. The try covers only the synchronous setup; the
     * callbacks run later, outside it.
     */
    fun initInAppPurchase() {
        try {
            skuDetails = appRoomConfig?.tableSkuDao()?.getData()
            skuDetails?.let {
                inApp =
                    BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()
                inApp?.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // The BillingClient is ready. You can query purchases here.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // Details are fetched only while skuProductDetails is empty, sending
                            // one query per SKU entry, each naming a single product.
                            if (skuProductDetails.size == 0) {
                                skuDetails?.details?.let { data ->
                                    data.forEach {
                                        inApp?.queryProductDetailsAsync(
                                            if (it.skuType == "inapp") {
                                                QueryProductDetailsParams.newBuilder().setProductList(
                                                    ImmutableList.of(
                                                        QueryProductDetailsParams.Product.newBuilder()
                                                            .setProductId(it.sku)
                                                            .setProductType(BillingClient.ProductType.INAPP)
                                                            .build()
                                                    )
                                                ).build()
                                            } else {
                                                QueryProductDetailsParams.newBuilder().setProductList(
                                                    ImmutableList.of(
                                                        QueryProductDetailsParams.Product.newBuilder()
                                                            .setProductId(it.sku)
                                                            .setProductType(BillingClient.ProductType.SUBS)
                                                            .build()
                                                    )
                                                ).build()
                                            }, when (it.skuType) {
                                                "inapp" -> ProductDetailsResponseListener { p0, p1 ->
                                                    if (p1.size > 0) {
                                                        // Both listener branches append any returned details
                                                        // to the same shared list; an empty response adds
                                                        // nothing.
                                                        skuProductDetails.addAll(p1)
                                                    }
                                                }
                                                else -> ProductDetailsResponseListener { _, p1 ->
                                                    if (p1.size > 0) {
                                                        skuProductDetails.addAll(p1)
                                                    }
                                                }
                                            }
                                        )
                                    }
                                }
                            }

                            // One OrderRecords row of type "inapp" is written per history entry,
                            // but only when the database has no in-app rows yet, so repeat setups
                            // do not insert them again.
                            inApp?.queryPurchaseHistoryAsync(
                                QueryPurchaseHistoryParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build()
                            ) { _, list ->
                                if (list != null && list.size > 0) {
                                    // Only store in-app history when no in-app record exists yet
                                    if (appRoomConfig?.orderRecordsDao()?.getData("inapp")?.size == 0) {
                                        list.forEach {
                                            val records = OrderRecords()
                                            records.purchaseToken = it.purchaseToken
                                            records.type = "inapp"
                                            records.purchaseTime = it.purchaseTime
                                            it.products.forEach { itP ->
                                                records.productId = itP
                                            }
                                            appRoomConfig?.orderRecordsDao()?.insert(records)
                                        }
                                    }
                                }
                            }
                            // Subscription history has no check for existing rows, so each
                            // successful setup inserts every history entry again.
                            inApp?.queryPurchaseHistoryAsync(
                                QueryPurchaseHistoryParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build()
                            ) { _, list ->
                                if (list != null && list.size > 0) {
                                    list.forEach {
                                        val records = OrderRecords()
                                        records.purchaseToken = it.purchaseToken
                                        records.type = "subscription"
                                        records.purchaseTime = it.purchaseTime
                                        // 86,400,000 is the number of milliseconds in a day, so a
                                        // purchase made 10 days ago gives 10.
                                        val days = (Calendar.getInstance().timeInMillis - it.purchaseTime) / 86400000
                                        it.products.forEach { itP ->
                                            records.productId = itP
                                            // The product gets the skuValue of its own details entry.
                                            skuDetails?.details?.forEach { data ->
                                                data.skuValue.toLong()
                                                // Validity is the matching SKU's skuValue times 30;
                                                // a skuValue of "3" gives 90. Entries with no
                                                // matching sku leave validity unchanged.
                                                if (data.sku == itP) records.validity = data.skuValue.toLong() * 30
                                            }
                                        }
                                        appRoomConfig?.orderRecordsDao()?.insert(records)
                                    }
                                }
                            }
                        }

                    }

                    override fun onBillingServiceDisconnected() {

                    }
                })
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Required by PurchasesUpdatedListener since this activity is passed to setListener; purchase
     * updates get no handling here.
     */
    override fun onPurchasesUpdated(p0: BillingResult, p1: List<Purchase>?) {

    }

    /**
     * Only a stored value of exactly 1 enables the placement; a missing database, a missing row or
     * any other value returns false.
     */
    fun isAdsEnable(placement: String): Boolean {
        val enable = appRoomConfig?.adsMainDataDao()?.getEnable(placement)
        return enable == 1
    }

    /**
     * Loads a banner into bannerLayout with the provider named by banners[0]. Failures reload with
     * the "banner_common" fallback list, whichever list was passed in. "CUSTOM" shows the
     * promotion banner, and an unmatched provider does nothing.
     */
    fun loadingBannerAds(bannerLayout: LinearLayout, anchorsApt: Boolean, banners: ArrayList<String>) {
        when (banners[0]) {
            "facebook" -> {
                facebookBannerAds(
                    if (BuildConfig.DEBUG) {
                        "YOUR_PLACEMENT_ID"
                    } else {
                        banners[1]
                    }, bannerLayout, anchorsApt, object : NativeAdsFailed {
                        override fun onNativeFailed() {
                            loadingBannerAds(bannerLayout, anchorsApt, adsFailToLoads("banner_common"))
                        }
                    })
            }
            "google" -> {
                googleAdaptiveBanner(if (BuildConfig.DEBUG) {
                    "ca-app-pub-3940256099942544/6300978111"
                } else {
                    banners[1]
                }, bannerLayout, anchorsApt, object : NativeAdsFailed {
                    override fun onNativeFailed() {
                        loadingBannerAds(bannerLayout, anchorsApt, adsFailToLoads("banner_common"))
                    }
                })
            }
            "CUSTOM" -> showPromotionBanner(bannerLayout)
        }
    }

    /**
     * Derives a size limit from remaining memory and caps it by getDefaultLimit. Example: 146 MB
     * (153,092,096 bytes) and a width of 1080 give sqrt(153,092,096 / 32,400), about 68; with
     * count 2000 the default limit is 60, so 60 is returned.
     */
    fun maxSizeForDimension(recyclerViewWidth: Int, count: Float): Int {
        val leftSize = getLeftSizeOfMemory()
        var max = sqrt(leftSize / (recyclerViewWidth * 30F)).toInt()
        // Negative remaining memory makes sqrt return NaN, which toInt turns into 0, so this
        // branch falls back to the default limit.
        if (max <= 0) max = getDefaultLimit(recyclerViewWidth, count)
        return min(
            max,
            getDefaultLimit(recyclerViewWidth, count)
        )
    }

    /**
     * Loads a native ad for the cartoon screen straight from array[1], with no debug unit swap,
     * and shows it with the standard layout once loaded. Errors retry with the
     * "native_cartoon_loading" fallback list.
     */
    fun nativeAdsLoadingCartoon(adsContainer: LinearLayout, array: ArrayList<String>) {
        when (array[0]) {
            "facebook" -> {
                val nativeFacebookAds = NativeAd(this, array[1])
                nativeFacebookAds.loadAd(
                    nativeFacebookAds.buildLoadAdConfig().withAdListener(object : NativeAdListener {

                        override fun onError(ad: Ad?, adError: AdError?) {
                            nativeAdsLoadingCartoon(adsContainer, adsFailToLoads("native_cartoon_loading"))
                        }

                        override fun onAdLoaded(ad: Ad?) {

                            // Binding views into a finishing activity is skipped, so an ad that
                            // arrives late is dropped.
                            if (this@RootActivity != null && !this@RootActivity.isFinishing) {
                                facebookNativeAdsShow(nativeFacebookAds, adsContainer)
                            }
                        }

                        override fun onAdClicked(ad: Ad?) {

                        }

                        override fun onLoggingImpression(ad: Ad?) {

                        }

                        override fun onMediaDownloaded(p0: Ad?) {

                        }

                    }).build()
                )
            }
            "CUSTOM" -> {
                // "CUSTOM" hands the container to the promotion native ad instead of a network
                // request.
                nativeCustomAds(adsContainer)
            }
        }

    }

    /**
     * Exit-screen counterpart of nativeAdsLoadingCartoon: shows with the exit layout and retries
     * with the "native_exit" fallback list.
     */
    fun nativeAdsLoadingExit(adsContainer: LinearLayout, array: ArrayList<String>) {
        when (array[0]) {
            "facebook" -> {
                val nativeFacebookAds = NativeAd(this, array[1])
                nativeFacebookAds.loadAd(
                    nativeFacebookAds.buildLoadAdConfig().withAdListener(object : NativeAdListener {

                        override fun onError(ad: Ad?, adError: AdError?) {
                            nativeAdsLoadingExit(adsContainer, adsFailToLoads("native_exit"))
                        }

                        override fun onAdLoaded(ad: Ad?) {

                            if (this@RootActivity != null && !this@RootActivity.isFinishing) {
                                facebookNativeAdsShowExit(nativeFacebookAds, adsContainer)
                            }
                        }

                        override fun onAdClicked(ad: Ad?) {

                        }

                        override fun onLoggingImpression(ad: Ad?) {

                        }

                        override fun onMediaDownloaded(p0: Ad?) {

                        }

                    }).build()
                )
            }
            "CUSTOM" -> {
                nativeCustomAds(adsContainer)
            }
        }

    }

    /**
     * Home-screen counterpart: shows with the standard layout and retries with the "native_home"
     * fallback list.
     */
    fun nativeAdsLoadingHome(adsContainer: LinearLayout, array: ArrayList<String>) {

        when (array[0]) {
            "facebook" -> {
                val nativeFacebookAds = NativeAd(this, array[1])
                nativeFacebookAds.loadAd(
                    nativeFacebookAds.buildLoadAdConfig().withAdListener(object : NativeAdListener {

                        override fun onError(ad: Ad?, adError: AdError?) {
                            nativeAdsLoadingHome(adsContainer, adsFailToLoads("native_home"))
                        }

                        override fun onAdLoaded(ad: Ad?) {

                            if (this@RootActivity != null && !this@RootActivity.isFinishing) {
                                facebookNativeAdsShow(nativeFacebookAds, adsContainer)
                            }
                        }

                        override fun onAdClicked(ad: Ad?) {

                        }

                        override fun onLoggingImpression(ad: Ad?) {

                        }

                        override fun onMediaDownloaded(p0: Ad?) {

                        }

                    }).build()
                )
            }
            "CUSTOM" -> {
                nativeCustomAds(adsContainer)
            }
        }
    }

    /**
     * Preloads a Facebook native ad without showing it. For "native_home" and
     * "native_cartoon_loading" the ad is stored in a shared variable before loading, so that
     * variable holds it even while loading or after a failure. Other names load an ad that is not
     * stored.
     */
    fun nativeAdsLoadingNative(adsName: String, adsList: ArrayList<String>) {
        when (adsList[0]) {
            "facebook" -> {
                val nativeAd = NativeAd(this, adsList[1])
                when (adsName) {
                    "native_home" -> nativeFacebookAdHome = nativeAd
                    "native_cartoon_loading" -> nativeFacebookAdCartoonMaking = nativeAd
                }
                nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig().withAdListener(object : NativeAdListener {

                        override fun onError(ad: Ad?, adError: AdError?) {
                            // A retry creates a new NativeAd, which replaces the stored one for
                            // the same name; no retry happens once the activity is finishing.
                            if (!isFinishing) {
                                nativeAdsLoadingNative(adsName, adsFailToLoads(adsName))
                            }
                        }

                        override fun onAdLoaded(ad: Ad?) {


                        }

                        override fun onAdClicked(ad: Ad?) {

                        }

                        override fun onLoggingImpression(ad: Ad?) {

                        }

                        override fun onMediaDownloaded(p0: Ad?) {

                        }

                    }).build()
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Saves bitmap as a JPEG named after the current time in milliseconds through MediaStore and
     * returns its Uri, or null if any step fails. On Android 10 and later the entry is created
     * pending under a relative path; older versions get an explicit file path and a created
     * directory. After a successful write it opens a share chooser or shows a toast and starts
     * DashBoardActivity.
     */
    fun Context.saveImageFile(bitmap: Bitmap, isLoading: Boolean): Uri? {
        val displayName = "${System.currentTimeMillis()}.jpg"
        val bmpCollection = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            }
            else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        // DIRECTORY_DCIM has no trailing separator, so the string resource must start with one; a
        // value like "/Photos" gives "DCIM/Photos".
        val path = Environment.DIRECTORY_DCIM + getString(R.string.directory)
        val contentValues = ContentValues().also { cv ->
            cv.put(MediaStore.Images.Media.TITLE, displayName)
            cv.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            cv.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
            cv.put(
                MediaStore.Images.Media.DATE_ADDED,
                System.currentTimeMillis() / 1000
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cv.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                cv.put(MediaStore.Images.Media.RELATIVE_PATH, path)
                // IS_PENDING 1 keeps other apps from seeing the entry until it is reset to 0 in
                // the finally block.
                cv.put(MediaStore.Images.Media.IS_PENDING, 1)
            } else {
                val imagesDir: String = Environment.getExternalStorageDirectory()
                    .absolutePath + File.separator + path
                val file = File(imagesDir)
                file.mkdirs()
                val image = File(imagesDir, displayName)
                // Before Android 10 the row points at an absolute file path under external storage
                // built from the same relative path.
                cv.put(MediaStore.Images.Media.DATA, image.absolutePath)
            }
        }

        // A failed or null insert returns at once, so nothing is written and no row is left
        // behind.
        val uri = try {
            contentResolver.insert(bmpCollection, contentValues)
        } catch (e: IOException) {
            return null
        } ?: return null

        // If no output stream can be opened, the new row is deleted before returning null so no
        // empty entry remains.
        val stream = try {
            contentResolver.openOutputStream(uri)
        } catch (e: IOException) {
            contentResolver.delete(uri, null, null)
            return null
        } ?: kotlin.run {
            contentResolver.delete(uri, null, null)
            return null
        }
        var saved = false
        try {
            // Quality 100 is the highest JPEG setting; a false result from compress is turned into
            // an IOException so the same delete path handles it.
            if (!bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    stream
                )
            ) throw IOException("Failed to save bitmap.")
            saved = true
        } catch (e: IOException) {
            contentResolver.delete(uri, null, null)
        } finally {
            // The finally block runs after both success and failure, clearing the pending flag and
            // closing the stream either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            }
            if (uri != null) {
                contentResolver.update(uri, contentValues, null, null)
            }

            try {
                contentValues.clear()
                stream.close()
                // isLoading picks sharing the saved image through a chooser. Otherwise the user
                // gets a toast and goes to DashBoardActivity with the flag set.
                // Nothing is shared or reported saved when the write failed.
                val intent = if (!saved) null else if (isLoading) {
                    Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_STREAM, uri)
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "\n        \nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.bridazo.gardenphoto\n        ".trimIndent()
                        )
                        putExtra(Intent.EXTRA_SUBJECT, "Subject Here")
                        type = "image/*"
                    }.let {
                        Intent.createChooser(it, "Share Via")
                    }
                } else {
                    Toast.makeText(
                        this,
                        "Download Image Successfully",
                        Toast.LENGTH_LONG
                    ).show()
                    Intent(baseContext, DashBoardActivity::class.java).apply {
                        putExtra("my_boolean_key", true)
                    }
                }
                if (intent != null) startActivity(intent)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Callers get the Uri only when the bitmap was fully written; a failed write returns null
        // even though a row was created and then deleted.
        return if (saved) uri else null
    }

    /**
     * Shows the first cached full-screen ad in priority order: Google, then custom promotion, else
     * none. Every branch ends in onNextActivity, either at once or when the ad is dismissed,
     * closed or fails to show.
     */
    fun showAds(interstitialAdsListener: InterstitialOnClick) {
        if (googleInterstitialAd != null) {
            googleInterstitialAd?.show(this)
            googleInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    interstitialAdsListener.onNextActivity()
                }

                override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    interstitialAdsListener.onNextActivity()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    // Clearing the shared ad once it is on screen keeps it from being shown a
                    // second time.
                    googleInterstitialAd = null
                }
            }
        } else if (customInterstitialAds != null) {
            customInterstitialAds?.show(supportFragmentManager, "CustomInterstitialAds")
            // This listener replaces the one set in customAdsLoading, so closing now removes the
            // fragment, clears the cache and continues navigation.
            customInterstitialAds?.promotionAdsListener(object : InterstitialAdsListenerData {
                override fun onInterstitialAdsClose() {
                    if (customInterstitialAds != null) {
                        supportFragmentManager.beginTransaction().remove(customInterstitialAds!!)
                            .commit()
                    }
                    customInterstitialAds = null
                    interstitialAdsListener.onNextActivity()
                }

                override fun onInterstitialAdsLoaded() {

                }

                override fun onInterstitialAdsFailed() {

                }

            })
        } else {
            interstitialAdsListener.onNextActivity()
        }
    }

    /**
     * Shows a cached Facebook interstitial after a one-second delay on the main thread,
     * re-checking that it is still loaded when the delay ends. Nothing is shown when no loaded ad
     * is cached, and no navigation callback is involved.
     */
    fun showFacebookAds() {
        runOnUiThread {
            if (interstitialAdFacebook != null)
                if (interstitialAdFacebook?.isAdLoaded!!) {
                    Handler()
                        .postDelayed({
                            if (interstitialAdFacebook?.isAdLoaded!!) {
                                if (interstitialAdFacebook != null)
                                    interstitialAdFacebook?.show()
                            }

                        }, 1000L)
                }
        }
    }
}
