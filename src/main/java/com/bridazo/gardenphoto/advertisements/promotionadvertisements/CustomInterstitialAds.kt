/*
 * Shows a promotional interstitial as a full-screen dialog that renders a locally cached HTML
 * page, with stored ad fields injected into it. `builder` loads a `RoomPromotionAds` record and
 * collects its icon and banner URLs. It downloads the page if it is not cached, then fetches
 * missing assets on a three-thread executor, fills `adsDataArray` and reports the outcome to
 * `adsListener`. When the dialog's view is created, `onViewCreated` parses the cached page with
 * Jsoup, writes each stored value into the page as inner HTML or as an attribute, and loads the
 * result into a WebView. `builder` must therefore report `onInterstitialAdsLoaded` before the
 * dialog is shown; otherwise `adsDataArray` is still empty and no page name is set.
 */
package com.bridazo.gardenphoto.advertisements.promotionadvertisements

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.FileUriExposedException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment

import com.bridazo.gardenphoto.advertisements.CustomDataListener
import com.bridazo.gardenphoto.advertisements.CustomHtmlListener
import com.bridazo.gardenphoto.advertisements.InterstitialAdsListenerData
import com.bridazo.gardenphoto.databinding.PromotionInterstitialBinding
import com.bridazo.gardenphoto.db.rooms.RoomPromotionAds
import com.bridazo.gardenphoto.utils.CUSTOM_ADS_URL
import com.bridazo.gardenphoto.utils.isNetworkConnected
import com.bridazo.gardenphoto.utils.roomTags
import com.bridazo.gardenphoto.utils.CustomTagsValue

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class CustomInterstitialAds : DialogFragment() {
    private lateinit var customInterstitialBinding: PromotionInterstitialBinding
    /**
     * Record loaded by `builder`; its fields supply the asset URLs, the page name and the values
     * injected into the page.
     */
    private var tbAdvertisement: RoomPromotionAds? = null
    var adsListener: InterstitialAdsListenerData? = null
    /**
     * `builder` resets these two flags to loading and not ready, and only a successful asset
     * download flips them; failures leave them unchanged.
     */
    var isLoadingAds: Boolean = true
    var isReadyToShow : Boolean = false
    /**
     * Each entry holds a selector, an attribute and a value; `mStoreAdsDataIntoArray` fills
     * positions 0 to 9, and `onViewCreated` applies them to the page.
     */
    var adsDataArray: ArrayList<CustomTagsValue> = ArrayList()
    var appId: String = ""
    /**
     * Path or URL of the design page; only the part after its last '/' is used, as a file name
     * inside the CUSTOM folder.
     */
    var customAdsPage: String = ""
    fun customAdsListener(listener: InterstitialAdsListenerData) {
        this.adsListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept for `onViewCreated`, which the framework calls after this method.
        customInterstitialBinding = PromotionInterstitialBinding.inflate(inflater,container,false)
        return customInterstitialBinding.root
    }
    override fun onStart() {
        super.onStart()
        // This runs in `onStart` because the dialog window exists by then; it stretches the window
        // to fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancelling, for example with the back key, behaves like the close button: it dismisses
        // even after state is saved and reports a close.
        dialog?.setOnCancelListener { dismissAllowingStateLoss()
            adsListener?.onInterstitialAdsClose()
        }
        customInterstitialBinding.webviewAdsCloseAdsNetwork.settings.apply {
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
            allowFileAccess = true
            setBuiltInZoomControls(true)
            javaScriptEnabled = true
            databaseEnabled = true
            domStorageEnabled = true
            saveFormData = false
        }
        customInterstitialBinding.adsCloseAdsNetwork.setOnClickListener {
            dismissAllowingStateLoss()
            adsListener?.onInterstitialAdsClose()
        }
        customInterstitialBinding.webviewAdsCloseAdsNetwork.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                // A failed load hides the WebView rather than showing an error page; INVISIBLE
                // keeps its layout space.
                customInterstitialBinding.webviewAdsCloseAdsNetwork.visibility = View.INVISIBLE
            }
            // Every navigation, including the `window.location` script stored at tag position 9,
            // is handed to an external ACTION_VIEW activity. Returning true keeps the WebView on
            // the ad page. If no app can open the URL, or it is an exposed file URI, the exception
            // is only logged.
            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }catch (fileUriExposedException: FileUriExposedException){
                    fileUriExposedException.printStackTrace()
                }catch (activityNotFoundException: ActivityNotFoundException){
                    activityNotFoundException.printStackTrace()
                }
                return true
            }
        }
        customInterstitialBinding.webviewAdsCloseAdsNetwork.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Fades the WebView to full opacity over 300 ms; repeated progress callbacks just
                // restart the fade toward the same alpha.
                view.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
        }
        try {
            //Fill the stored ads data into the cached page and load it
            val filesDatas = this.context?.filesDir.toString()
            val appNamePathVal = File(filesDatas, "CUSTOM")
            val customDatas =
                customAdsPage.substring(customAdsPage.lastIndexOf('/') + 1)
            val pagePath = appNamePathVal.toString() + File.separator + customDatas
            try {
                val doc: Document =
                    Jsoup.parse(File(pagePath),"utf-8")
                // An attr of "innerHTML" replaces the contents of the elements matched by the
                // selector in `id`; any other attr value is set as that attribute on them.
                for (mfilldatas in adsDataArray){
                    if (mfilldatas.attr == "innerHTML"){
                        doc.select((mfilldatas.id)!!).html(mfilldatas.data)
                    }else{
                        doc.select((mfilldatas.id)!!).attr((mfilldatas.attr), mfilldatas.data)
                    }
                }
                // The base URL points at the CUSTOM folder, so relative image names in the page
                // resolve to the downloaded files.
                customInterstitialBinding.webviewAdsCloseAdsNetwork.loadDataWithBaseURL("file://" + appNamePathVal + File.separator, doc.outerHtml(), "text/html", "utf-8", null)
            }catch (i: IOException){
                i.printStackTrace()
            }
        }catch (exception: IndexOutOfBoundsException){
            exception.printStackTrace()
        }catch (nullPointerException: NullPointerException){
            nullPointerException.printStackTrace()
        }
    }

    fun show(){
    }
    /**
     * Loads the promotion record and makes sure the page and its assets are on disk, then reports
     * loaded or failed through `adsListener`; it reports failed at once when there is no record or
     * no network.
     */
    fun builder(context: Context) {
        val advert = loadingcustomData(context)
        tbAdvertisement = advert
        isLoadingAds = true
        isReadyToShow = false
        if (tbAdvertisement != null){
            // Fixed pool of 3 threads with a queue of 15, shared by the page download and the
            // asset download; the terminal callbacks below shut it down.
            val mExecutorService = ThreadPoolExecutor(3, 3, 0L,
                TimeUnit.MILLISECONDS, ArrayBlockingQueue<Runnable>(15))
            val mDataUrl = ArrayList<String>()
            val mBannerUrl = ArrayList<String>()
            val mIconUrl = ArrayList<String>()
            val filesDatas = context.filesDir.toString()
            val appNamePathVal = File(filesDatas, "CUSTOM")
            if (!appNamePathVal.exists()) {
                appNamePathVal.mkdir()
            }
            val mBanner = tbAdvertisement?.ICON.toString()
           appId =  tbAdvertisement?.ID.toString()
            // The record's ICON is always a candidate icon. Banners come only from CUSTOMMULTI, so
            // with no entries there, `mBannerUrl[0]` in `onLoaded` throws and the load is reported
            // as failed.
            mIconUrl.add(mBanner)
            customAdsPage = tbAdvertisement!!.DESIGNPAGE
            val filePath = appNamePathVal.toString()
            val customDatas =
                customAdsPage.substring((customAdsPage.lastIndexOf('/') + 1))
            val pagePath = filePath + File.separator + customDatas
            val arrayCustomDesigns = tbAdvertisement?.CUSTOMMULTI
            //extend the custom  banner and icon array and bannerArray
            if (arrayCustomDesigns != null){
                if (arrayCustomDesigns != ""){
                    // CUSTOMMULTI is expected to be a JSON array of objects with "banner" and
                    // "icon" strings; malformed JSON or a missing key throws a JSONException out
                    // of `builder`.
                    val arrayBase = JSONArray(arrayCustomDesigns)
                    for (getObjects in 0 until arrayBase.length()) {
                        val iterator = arrayBase.getJSONObject(getObjects)
                        mBannerUrl.add(iterator.getString("banner"))
                        mIconUrl.add(iterator.getString("icon"))
                    }
                }
            }
            // Queues only banners that are not yet cached, checked by their raw value as a file
            // name under CUSTOM. A value without "http" is prefixed with `CUSTOM_ADS_URL`; for
            // example, "b1.png" becomes `CUSTOM_ADS_URL` + "b1.png".
            for (isBannerValues in mBannerUrl) {
                if (!File(appNamePathVal, isBannerValues).exists()) {
                    var mBannerUrls = isBannerValues
                    if (!isBannerValues.contains("http")) {
                        mBannerUrls = "$CUSTOM_ADS_URL$isBannerValues"
                    }
                    mDataUrl.add(mBannerUrls)
                }
            }
            // Same caching and prefix rule for icons.
            for (isIconValues in mIconUrl) {
                if (!File(appNamePathVal, isIconValues).exists()) {
                    if (!isIconValues.contains("http")) {
                        val mIconUrls = "$CUSTOM_ADS_URL$isIconValues"
                        mDataUrl.add(mIconUrls)
                        continue
                    } else {
                        mDataUrl.add(isIconValues)
                        continue
                    }

                }
            }
            // If the page is cached, only the assets are fetched; otherwise the page is downloaded
            // first on the same executor, and the assets follow in `onPageDownloaded`.
            if (File(pagePath).exists()){
                 if (isNetworkConnected(context)){
                     downloadingAssets(context,mDataUrl,mIconUrl,mBannerUrl, tbAdvertisement!!,mExecutorService)
                } else adsListener?.onInterstitialAdsFailed()
            }else{
                if (isNetworkConnected(context)){
                    CustomHtmlPageDownloading(context, appNamePathVal.absolutePath.toString(),
                        object : CustomHtmlListener {
                            override fun onPageDownloaded() {
                                downloadingAssets(context,mDataUrl, mIconUrl, mBannerUrl,tbAdvertisement!!,mExecutorService)                            }
                            override fun onPageDownloadFailed() {
                                mExecutorService.shutdown()
                                adsListener?.onInterstitialAdsFailed()
                            }
                        }).executeOnExecutor(mExecutorService, customAdsPage)
                } else adsListener?.onInterstitialAdsFailed()
            }
        }else{
            adsListener?.onInterstitialAdsFailed()
        }
    }

    /**
     * Downloads the queued URLs, then chooses which icon and banner to show and builds the
     * injected values; this is the only path that sets `isReadyToShow`.
     */
    private fun downloadingAssets(context : Context, mDataUrl: ArrayList<String>,mIconUrl : ArrayList<String>
    ,mBannerUrl : ArrayList<String>,tbInterstitialAdsData : RoomPromotionAds,multiExecutor: ExecutorService){
        CustomDataDownloadingInterstitial(context,mDataUrl,object : CustomDataListener{
            override fun onLoaded() {
                multiExecutor.shutdown()
                // Shuffling both lists makes index 0 a random choice of icon and banner.
                mBannerUrl.shuffle()
                mIconUrl.shuffle()
                // A new list drops any earlier load's entries. Positions must be added in order 0
                // to 9, because `add(index)` needs an index no larger than the current size.
                adsDataArray = ArrayList()
                try {
                    mStoreAdsDataIntoArray(0, tbInterstitialAdsData.ADDTITLE)
                    mStoreAdsDataIntoArray(1, tbInterstitialAdsData.ADDDESCD)
                    mStoreAdsDataIntoArray(2, (mIconUrl)[0])
                    mStoreAdsDataIntoArray(3, (mBannerUrl)[0])
                    mStoreAdsDataIntoArray(4, (tbInterstitialAdsData.INSTALL))
                    mStoreAdsDataIntoArray(5, (tbInterstitialAdsData.COLOR))
                    mStoreAdsDataIntoArray(6, (tbInterstitialAdsData.DOWNLOAD))
                    mStoreAdsDataIntoArray(7, (tbInterstitialAdsData.REVIEW))
                    mStoreAdsDataIntoArray(8, (tbInterstitialAdsData.RATING))
                    // Position 9 gets a script that navigates to the INSTALL link;
                    // `shouldOverrideUrlLoading` catches that navigation and opens it outside the
                    // WebView.
                    mStoreAdsDataIntoArray(9, "window.location='${tbInterstitialAdsData.INSTALL.toString()}';")
                }catch (indexOutOfBoundsException: IndexOutOfBoundsException){
                    adsListener?.onInterstitialAdsFailed()
                    return
                }
                isLoadingAds = false
                isReadyToShow = true
                adsListener?.onInterstitialAdsLoaded()
            }
            override fun onFailed() {
                multiExecutor.shutdown()
                adsListener?.onInterstitialAdsFailed()
            }
        }).executeOnExecutor(multiExecutor)
    }
    /**
     * Copies the attribute and selector of `roomTags[position]` and stores `replaceText` at that
     * position, using "" when it is null. Any exception is swallowed. If one position fails, every
     * later `add` finds its index beyond the list size and fails too, so all following entries are
     * dropped.
     */
    private fun mStoreAdsDataIntoArray(position: Int, replaceText: String?) {
        try {
            val mValuesGet = CustomTagsValue()
            mValuesGet.attr = roomTags!![position].attr.toString()
            mValuesGet.id = roomTags!![position].ids.toString()
            mValuesGet.data = replaceText ?: ""
            adsDataArray.add(position, mValuesGet)
        }catch (exception: Exception){

        }
    }
}
