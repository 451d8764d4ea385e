/*
 * Loads a promotional interstitial ad from the local Room database, caches its HTML design page
 * and image assets in a CUSTOM folder under the app's files directory, and shows the filled-in
 * page full screen in a WebView inside a dialog. builder starts the work: it gathers asset URLs,
 * downloads the page when it is not cached, and then calls downloadingAssets. The success callback
 * of downloadingAssets fills adsDataArray and reports loaded through adsListener. onViewCreated
 * later reads customAdsPage and adsDataArray, so builder must have succeeded before the dialog is
 * shown. Failures report onInterstitialAdsFailed, and closing reports onInterstitialAdsClose.
 */
package com.bridazo.gardenphoto.advertisements.promotionadvertisements

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.FileUriExposedException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment

import com.bridazo.gardenphoto.MyApplication
import com.bridazo.gardenphoto.advertisements.CustomDataListener
import com.bridazo.gardenphoto.advertisements.CustomHtmlListener
import com.bridazo.gardenphoto.advertisements.InterstitialAdsListenerData
import com.bridazo.gardenphoto.databinding.PromotionInterstitialBinding
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.db.rooms.RoomPromotionAds
import com.bridazo.gardenphoto.utils.CUSTOM_ADS_URL
import com.bridazo.gardenphoto.utils.CustomTagsValue
import com.bridazo.gardenphoto.utils.isNetworkConnected
import com.bridazo.gardenphoto.utils.roomTags
import com.bridazo.gardenphoto.utils.FIELD_CUSTOM_AD_PATH

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.jsoup.Jsoup
import org.jsoup.safety.Safelist

class PromotionInterstitialAds : DialogFragment() {
    private lateinit var promotionInterstitialBinding: PromotionInterstitialBinding
    var adsListener: InterstitialAdsListenerData? = null
    private var tbAdvertisement: RoomPromotionAds? = null
    /**
     * builder sets these two flags to loading and not ready. Only the success path in
     * downloadingAssets flips them, so after any failure they stay that way.
     */
    var isLoadingAds: Boolean = true
    var isReadyToShow = false
    /**
     * Holds up to ten entries in slot order 0 to 9, each pairing a selector and attribute name
     * from roomTags with a value; it is rebuilt from empty on each successful asset load.
     */
    var adsDataArray: ArrayList<CustomTagsValue> = ArrayList()
    /**
     * The DESIGNPAGE path of the current ad; only the part after its last '/' names the cached
     * local file.
     */
    var customAdsPage: String = ""
    var appId: String= ""
    fun show() {
    }



    /**
     * Runs the asset download on the executor that builder created and that the page download also
     * used. Both callbacks shut the executor down, so it takes no further tasks; each builder call
     * makes a new one.
     */
    private fun downloadingAssets(context: Context, downloadAssets: ArrayList<String>, iconUrls: ArrayList<String>, bannerUrls: ArrayList<String>, tbAdvertisement: RoomPromotionAds, executor: ExecutorService) {

        CustomDataDownloadingInterstitial(context, downloadAssets, object : CustomDataListener {
            override fun onLoaded() {
                executor.shutdown()
                Collections.shuffle(bannerUrls)
                Collections.shuffle(iconUrls)
                adsDataArray = ArrayList()
                try {
                    // Each slot number must equal the index of its roomTags entry, because
                    // mStoreAdsDataIntoArray reads roomTags[i] for the selector and attribute.
                    mStoreAdsDataIntoArray(0, tbAdvertisement.ADDTITLE)
                    mStoreAdsDataIntoArray(1, tbAdvertisement.ADDDESCD)
                    // The shuffle just above makes get(0) a random pick. If CUSTOMMULTI was empty,
                    // bannerUrls is empty and get(0) throws here: the ad fails.
                    mStoreAdsDataIntoArray(2, iconUrls.get(0))
                    // iconUrls always holds at least the ad's ICON entry, so only the banner
                    // lookup can throw.
                    mStoreAdsDataIntoArray(3, bannerUrls.get(0))
                    mStoreAdsDataIntoArray(4, tbAdvertisement.INSTALL)
                    mStoreAdsDataIntoArray(5, tbAdvertisement.COLOR)
                    mStoreAdsDataIntoArray(6, tbAdvertisement.DOWNLOAD)
                    mStoreAdsDataIntoArray(7, tbAdvertisement.REVIEW)
                    mStoreAdsDataIntoArray(8, tbAdvertisement.RATING)
                    // For an INSTALL value of a'b this stores window.location='a\'b'; so the value
                    // stays inside the single-quoted literal.
                    mStoreAdsDataIntoArray(9, "window.location=" + "'" + jsStringContent(tbAdvertisement.INSTALL) + "'" + ";")

                } catch (ex: IndexOutOfBoundsException) {
                    adsListener?.onInterstitialAdsFailed()
                    return
                }
                isLoadingAds = false
                isReadyToShow = true
                adsListener?.onInterstitialAdsLoaded()
            }

            override fun onFailed() {
                executor.shutdown()
                adsListener?.onInterstitialAdsFailed()
            }
        }).executeOnExecutor(executor)
    }

    private fun jsStringContent(value: String): String {
        val sb = StringBuilder()
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '<' -> sb.append("\\u003C")
                '>' -> sb.append("\\u003E")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * Any exception is swallowed and the slot is skipped, including one from a null roomTags or a
     * list that is too short. Calls come in order 0 to 9, so add(i) appends. Once one slot is
     * skipped, the list is one shorter than the next index, so every later add throws and is
     * skipped too.
     */
    private fun mStoreAdsDataIntoArray(i: Int, s: String) {
        try {
            val tagsData = CustomTagsValue()
            tagsData.attr = roomTags!![i].attr.toString()
            tagsData.id = roomTags!![i].ids.toString()
            tagsData.data = s
            adsDataArray.add(i, tagsData)
        } catch (e: Exception) {
        }
    }

    fun builder(context: Context) {
        // The non-null assertion means a missing base URL setting throws here instead of reporting
        // a failure through the listener.
        CUSTOM_ADS_URL = appRoomConfig?.adsAppSettingsDao()?.getAdsAppSettingsMyData(FIELD_CUSTOM_AD_PATH)!!
        tbAdvertisement = loadingcustomData(context)
        isLoadingAds = true
        isReadyToShow = false
        if (tbAdvertisement != null) {
            // Three threads with a queue of 15, shared by the page and asset downloads. It is
            // passed along the chain and shut down by the callback that ends it.
            val executor = ThreadPoolExecutor(3, 3, 0L,
                TimeUnit.MILLISECONDS,
                ArrayBlockingQueue<Runnable>(15))
            val downloadAssets: ArrayList<String> = ArrayList()
            var bannerUrls: ArrayList<String> = ArrayList()
            var iconUrls: ArrayList<String> = ArrayList()
            val pathDirs = context.filesDir.toString()
            val parentDirs = File(pathDirs, "CUSTOM")
            if (!parentDirs.exists()) {
                parentDirs.mkdir()
            }
            val assetsIcon = tbAdvertisement?.ICON.toString()

            appId = tbAdvertisement?.ID.toString()
            iconUrls.add(assetsIcon)

            customAdsPage = tbAdvertisement!!.DESIGNPAGE
            // For example, "ads/p1.html" gives CUSTOM/p1.html. A value without '/' gives
            // lastIndexOf of -1, so substring(0) keeps the whole value.
            val destinationStrings = parentDirs.toString() + File.separator + customAdsPage.substring(customAdsPage.lastIndexOf('/') + 1)
            // CUSTOMMULTI is a JSON array of objects, each needing "banner" and "icon". getString
            // throws if either key is missing. ICON stays at index 0 of iconUrls until the
            // shuffle.
            if (!tbAdvertisement?.CUSTOMMULTI.isNullOrEmpty()) {
                val jsonObject = tbAdvertisement?.CUSTOMMULTI.toString()
                val jsonArray = JSONArray(jsonObject)
                val count = jsonArray.length()
                for (i in 0 until count) {

                    val jsonObjectD = jsonArray.getJSONObject(i)
                    bannerUrls.add(jsonObjectD.getString("banner"))
                    iconUrls.add(jsonObjectD.getString("icon"))
                }
            }
            // An asset is queued only if no file of that name exists in CUSTOM. Names without
            // "http" are prefixed with CUSTOM_ADS_URL, so "b1.png" becomes CUSTOM_ADS_URL +
            // "b1.png"; other names are queued unchanged.
            for (banners in bannerUrls) {
                if (!File(parentDirs, banners).exists()) {
                    if (!banners.contains("http")) {
                        downloadAssets.add(CUSTOM_ADS_URL + banners)
                    } else {
                        downloadAssets.add(banners)
                    }
                }
            }
            for (icons in iconUrls) {
                if (!File(parentDirs, icons).exists()) {
                    if (!icons.contains("http")) {
                        downloadAssets.add(CUSTOM_ADS_URL + icons)
                    } else {
                        downloadAssets.add(icons)
                    }
                }
            }
            // An uncached page is downloaded first, and the asset download starts only from its
            // success callback, so the two tasks run one after the other.
            if (!File(destinationStrings).exists()) {
                // When offline, the ad fails.
                if (isNetworkConnected(MyApplication.appContext!!)) {
                    CustomHtmlPageDownloading(context, parentDirs.absolutePath.toString(), object : CustomHtmlListener {
                        override fun onPageDownloadFailed() {
                            executor.shutdown()
                            adsListener?.onInterstitialAdsFailed()
                        }

                        override fun onPageDownloaded() {
                            downloadingAssets(context, downloadAssets, iconUrls, bannerUrls, tbAdvertisement!!, executor)
                        }
                    }).executeOnExecutor(executor, customAdsPage)
                } else adsListener?.onInterstitialAdsFailed()
            } else {
                // A cached page still needs a network connection, even when downloadAssets is
                // empty, because the asset step always runs.
                if (isNetworkConnected(MyApplication.appContext!!)) {
                    downloadingAssets(context, downloadAssets, iconUrls, bannerUrls, tbAdvertisement!!, executor)
                } else adsListener?.onInterstitialAdsFailed()
            }

        } else {
            adsListener?.onInterstitialAdsFailed()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        promotionInterstitialBinding = PromotionInterstitialBinding.inflate(inflater, container, false)
        return promotionInterstitialBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismissing with state loss allowed lets the dialog close even after its state has been
        // saved; the listener is told of the close either way.
        dialog?.setOnCancelListener { dismissAllowingStateLoss()
                adsListener?.onInterstitialAdsClose()
        }
        // The page is local HTML that uses the cached images in CUSTOM and carries a JavaScript
        // statement in slot 9, so file access and JavaScript are turned on.
        val webSettings: WebSettings = promotionInterstitialBinding.webviewAdsCloseAdsNetwork.settings
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setSupportMultipleWindows(true)
        webSettings.allowFileAccess = true
        webSettings.builtInZoomControls = true
        webSettings.javaScriptEnabled = true
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.saveFormData = false
        promotionInterstitialBinding.adsCloseAdsNetwork.setOnClickListener {
                    dismissAllowingStateLoss()
                    adsListener?.onInterstitialAdsClose()
        }

        // A load error hides the WebView instead of dismissing the dialog.
        promotionInterstitialBinding.webviewAdsCloseAdsNetwork.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                promotionInterstitialBinding.webviewAdsCloseAdsNetwork.visibility = View.INVISIBLE
            }

            // Each navigation the page starts is handed to an outside activity through
            // ACTION_VIEW, and returning true keeps the WebView on the ad page.
            // FileUriExposedException exists only from API 24, which is why the annotation is
            // there; launch errors are printed and ignored.
            @RequiresApi(24)
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (ex_noactivity: FileUriExposedException) {
                    ex_noactivity.printStackTrace()
                } catch (ex_noactivity: ActivityNotFoundException) {
                    ex_noactivity.printStackTrace()
                }
                return true
            }
        }
        promotionInterstitialBinding.webviewAdsCloseAdsNetwork.webChromeClient =
            object : WebChromeClient() {
                // Each progress report starts a 300 ms fade toward full opacity. Repeated calls
                // target the same alpha, so the view settles at 1.0.
                override fun onProgressChanged(view: WebView, progress: Int) {
                    view.animate().alpha(1.0f).setDuration(300).setInterpolator(
                        DecelerateInterpolator()).start()
                }
            }
        try {
            val pathDirs = context?.filesDir.toString()
            val parentDirs = File(pathDirs, "CUSTOM")
            // Rebuilds the same cached-page path as builder, which depends on builder having
            // already set customAdsPage.
            val destinationStrings = parentDirs.toString() + File.separator + customAdsPage.substring(customAdsPage.lastIndexOf('/') + 1)
            try {
                // Fill the downloaded page template with the ad's values
                val htmlDesignData = Jsoup.parse(File(destinationStrings), "utf-8")
                // Each entry's id is used as a CSS selector. For innerHTML entries, the value is
                // cleaned with Jsoup's relaxed safelist and replaces the contents of the matched
                // elements. Other entries set the named attribute to the raw value. A selector
                // that matches nothing changes nothing.
                for (datas in adsDataArray) {
                    if (datas.attr.equals("innerHTML")) {
                        htmlDesignData.select(datas.id).html(Jsoup.clean(datas.data, Safelist.relaxed()))
                    } else {
                        htmlDesignData.select(datas.id).attr(datas.attr, datas.data)
                    }
                }
                promotionInterstitialBinding.webviewAdsCloseAdsNetwork.loadDataWithBaseURL("file://" + parentDirs + File.separator, htmlDesignData.outerHtml(), "text/html", "utf-8", null)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (ex: IndexOutOfBoundsException) {
            ex.printStackTrace()
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        }
    }

    /**
     * Same as assigning adsListener directly. Call it before builder, because builder reports
     * failures through this listener.
     */
    fun promotionAdsListener(gameAdsListener: InterstitialAdsListenerData) {
        this.adsListener = gameAdsListener
    }
}
