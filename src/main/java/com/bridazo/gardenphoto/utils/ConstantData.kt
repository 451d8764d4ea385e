/*
 * Chooses which ad network and unit to serve for a named placement, and builds the Retrofit client
 * for the app's API. Placement settings come from the Room database. appAdsId and adsFailToLoads
 * return a three-element list (network keyword, placement id, sub-ads id), or a list of three
 * identical sentinels from setNoDataFound or setCustomData. appAdsId keeps per-placement counters
 * in the "adsLoading" SharedPreferences to cap how often ads show and to rotate between networks.
 * adsFailToLoads picks a fallback network and records it so it is skipped next time; deleteRecord
 * clears those records. getAPIService loads APP_SECRET before calling getClient.
 */
package com.bridazo.gardenphoto.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.LinearLayout
import com.android.billingclient.api.ProductDetails
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.gson.Gson
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.bridazo.gardenphoto.advertisements.promotionadvertisements.PromotionInterstitialAds
import com.bridazo.gardenphoto.db.getAppRoomConfig
import com.bridazo.gardenphoto.db.rooms.AdsLoadedRecord
import com.bridazo.gardenphoto.db.rooms.AdsMainData
import com.bridazo.gardenphoto.db.rooms.RoomTags
import com.bridazo.gardenphoto.gallery.GalleryData
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@JvmField
var IsPrimeToonPikIsFree : IsPrimeToonPik = IsPrimeToonPik.IS_FREE


/**
 * Builds a Retrofit client only when the URL contains "http" as a substring, so "https" URLs pass
 * too; any other URL gives null. Retrofit's baseUrl throws if the URL is malformed or if its path
 * does not end in a slash.
 */
fun getClient(url: String): Retrofit? {
    val retrofit: Retrofit? = null
    if (url.contains("http")) {
        // Adds the app secret header to every request
        val interceptor = Interceptor { chain ->
            val original = chain.request()

            // APP_SECRET is read each time a request runs, not when the client is built, so later
            // assignments also affect clients already built; header() replaces any existing
            // app_secret value.
            val request = original.newBuilder()
                .header("app_secret", APP_SECRET)
                .method(original.method, original.body)
                .build()

            chain.proceed(request)
        }

        // Each of the connect, write and read phases gets its own 30-second limit.
        val httpClient = OkHttpClient.Builder()
        httpClient.connectTimeout(30, TimeUnit.SECONDS)
        httpClient.writeTimeout(30, TimeUnit.SECONDS)
        httpClient.readTimeout(30, TimeUnit.SECONDS)

        val logging = LoggingInterceptor.Builder()
            .setLevel(Level.NONE)
            .log(Platform.INFO)
            .log(Platform.INFO)
            .request("Request")
            .build()
        // OkHttp runs application interceptors in the order they are added, so logging runs before
        // the secret header is attached and never sees it.
        httpClient.addInterceptor(logging)
        httpClient.addInterceptor(interceptor)
        val client = httpClient.build()


        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }
    return retrofit
}

/**
 * After an ad fails, walks the placement's secondAdsList in order and returns the first entry
 * marked enable == 0, skipping ALTERNATIVE and any sub-ad already recorded for this placement. The
 * chosen entry is recorded before it is returned. Example: entries [google enable 1, facebook
 * enable 0]; the first call returns facebook and records it, and the second call finds it recorded
 * and returns the CUSTOM triple. Being offline also yields CUSTOM.
 */
fun Context.adsFailToLoads(placementName: String): ArrayList<String> {
    val adsList = ArrayList<String>()
    if (!isNetworkConnected()) {
        return setCustomData()
    }
    // One record object serves the whole loop, which is enough because the method returns right
    // after the only insert.
    val adsRecord = AdsLoadedRecord()
    val adsManagerData = getAppRoomConfig()?.adsMainDataDao()?.getAdsData(placementName,1)
    val secondAdsList = adsManagerData?.secondAdsList
    if (secondAdsList != null && secondAdsList.size > 0) {
        for (ads in secondAdsList) {
            if (!checkAdsIsFailed(placementName,ads.subAdsId)){
                if (ads.enable == 0 && ads.adKeyword != ALTERNATIVE) {
                    adsRecord.adsName = ads.adKeyword
                    adsRecord.adsId = ads.adPlacementId
                    adsRecord.id = ads.subAdsId
                    adsRecord.placementName = placementName
                    getAppRoomConfig()?.adsLoadedRecordDao()?.insertRoomAdsLoaded(adsRecord)
                    adsList.add(0, ads.adKeyword)
                    adsList.add(1, ads.adPlacementId)
                    adsList.add(2, ads.subAdsId)
                    return adsList
                }
            }
        }
    }
    return setCustomData()
}

/**
 * Returns the network to show for a placement, or NO_DATA_FOUND when offline, when the placement
 * is missing or disabled, or while the frequency cap holds the ad back.
 */
fun Context.appAdsId(name: String): ArrayList<String> {
    var adsData: AdsMainData?
    if (!isNetworkConnected()) {
        return setNoDataFound()
    }
    val sharedPreferences = getSharedPreferences("adsLoading", Context.MODE_PRIVATE)
    adsData = getAppRoomConfig()?.adsMainDataDao()?.getAdsData(name,1)
    if (adsData!=null && adsData.enable == 1) {
        // A splash request clears the splash fallback records and resets the full_common counter,
        // so fallbacks and the common cap start over.
        if (FULL_SPLASH == name) {
            deleteRecord(FULL_SPLASH)
            val commonAdsData = getAppRoomConfig()?.adsMainDataDao()?.getAdsData(FULL_COMMON,1)
            if (commonAdsData!=null && commonAdsData.adCount != 0) {
                val editor = sharedPreferences.edit()
                editor.putInt(FULL_COMMON + "_count", 0)
                editor.apply()
            }
        } else {
            // Frequency cap: with adCount 2, calls one and two raise the counter to 1 and 2 and
            // return NO_DATA_FOUND. Call three finds 2 > 2 false, resets the counter to 0 and goes
            // on, so one call in every adCount + 1 reaches selection.
            if (adsData.adCount != 0) {
                val adsIndex = sharedPreferences.getInt(name + "_count", 0)
                val editor = sharedPreferences.edit()
                if (adsData.adCount > adsIndex) {
                    editor.putInt(name + "_count", adsIndex + 1)
                    editor.apply()
                    return setNoDataFound()
                } else {
                    editor.putInt(name + "_count", 0)
                    editor.apply()
                }
            }
        }
       // Collects the networks that rotation can use, in list order, leaving out CUSTOM,
       // ALTERNATIVE and entries with enable == -1.
       val string = ArrayList<TOONPIK_ADS>()
        for (adsData2 in adsData.secondAdsList) {
            if (adsData2.adKeyword != CUSTOM && adsData2.adKeyword != ALTERNATIVE && adsData2.enable != -1) {
                val data = TOONPIK_ADS()
                data.ADS_ID = adsData2.subAdsId
                data.ID = adsData2.adPlacementId
                data.ADS_KEYWORD = adsData2.adKeyword
                data.ENABLE = adsData2.enable
                string.add(data)
            }
        }
        val adsList = ArrayList<String>()
        // The first entry with enable == 1 decides the result, through CUSTOM, rotation or a
        // direct network. If no network is usable, every entry is skipped and NO_DATA_FOUND is
        // returned. A stored rotation slot outside 1 to 5 matches no branch, and the loop moves on
        // to the next entry.
        for (ads in adsData.secondAdsList) {
            if (ads.enable==1) {
                if(string.size>0) {
                    val adsNameFromSecondAds = ads.adKeyword
                    if (CUSTOM == adsNameFromSecondAds) {
                        adsList.add(0, CUSTOM)
                        adsList.add(1, CUSTOM)
                        adsList.add(2, CUSTOM)
                        return adsList
                    } else if (ALTERNATIVE == adsNameFromSecondAds) {
                        // Rotates through the usable networks, storing the next slot under the placement name
                        val editor = sharedPreferences.edit()
                        // The next slot is stored under the bare placement name and defaults to 1.
                        // With three usable networks, slots 1, 2 and 3 return string[0], string[1]
                        // and string[2], and slot 3 writes 1 back. The slot never goes past 5, so
                        // only the first five usable networks take part.
                        when (sharedPreferences.getInt(name, 1)) {
                            1 -> {
                                if (string.size == 1) {
                                    editor.putInt(name, 1)
                                } else {
                                    editor.putInt(name, 2)
                                }
                                editor.apply()
                                adsList.add(0, string[0].ADS_KEYWORD)
                                adsList.add(1, string[0].ID)
                                adsList.add(2, string[0].ADS_ID)
                                return adsList
                            }
                            2 -> {
                                if (string.size == 2) {
                                    editor.putInt(name, 1)
                                } else {
                                    editor.putInt(name, 3)
                                }
                                editor.apply()
                                adsList.add(0, string[1].ADS_KEYWORD)
                                adsList.add(1, string[1].ID)
                                adsList.add(2, string[1].ADS_ID)
                                return adsList
                            }
                            3 -> {
                                if (string.size == 3) {
                                    editor.putInt(name, 1)
                                } else {
                                    editor.putInt(name, 4)
                                }
                                editor.apply()
                                adsList.add(0, string[2].ADS_KEYWORD)
                                adsList.add(1, string[2].ID)
                                adsList.add(2, string[2].ADS_ID)
                                return adsList
                            }

                            4 -> {
                                if (string.size == 4) {
                                    editor.putInt(name, 1)
                                } else {
                                    editor.putInt(name, 5)
                                }
                                editor.apply()
                                adsList.add(0, string[3].ADS_KEYWORD)
                                adsList.add(1, string[3].ID)
                                adsList.add(2, string[3].ADS_ID)

                                return adsList
                            }
                            5 -> {
                                editor.putInt(name, 1)
                                editor.apply()
                                adsList.add(0, string[4].ADS_KEYWORD)
                                adsList.add(1, string[4].ID)
                                adsList.add(2, string[4].ADS_ID)

                                return adsList
                            }
                        }
                    } else {
                        // A plain network entry is returned as is: keyword, placement id, sub-ads
                        // id.
                        adsList.add(0, ads.adKeyword)
                        adsList.add(1, ads.adPlacementId)
                        adsList.add(2, ads.subAdsId)
                        return adsList
                    }
                }
            }
        }
    }
    return setNoDataFound()
}

/**
 * An extension function already compiles to a static method taking (Context, String). These
 * wrappers have the same JVM signature, so they need distinct JVM names to coexist.
 */
@JvmName("adsFailToLoadsOf")
fun adsFailToLoads(context: Context, placementName: String) = context.adsFailToLoads(placementName)

@JvmName("appAdsIdOf")
fun appAdsId(context: Context, name: String) = context.appAdsId(name)

@JvmName("isNetworkConnectedOf")
fun isNetworkConnected(context: Context) = context.isNetworkConnected()

/**
 * Removes every fallback record for the placement, so adsFailToLoads may offer those sub-ads
 * again.
 */
fun deleteRecord(placementName: String) {
    getAppRoomConfig()?.adsLoadedRecordDao()?.deleteRoomAdsLoaded(placementName)
}

/**
 * True when the sub-ads id has a fallback record under this placement.
 */
fun checkAdsIsFailed(placementName: String,id: String): Boolean {
    val adsLoadedRecord =
        getAppRoomConfig()?.adsLoadedRecordDao()?.getRoomAdsLoaded(id,placementName)
    return adsLoadedRecord != null
}

/**
 * Uses the single-argument getAdsData overload; the placement counts as active only when enable ==
 * 1.
 */
fun adsIsActive(adsName: String): Boolean {
    val adsManagerData = getAppRoomConfig()?.adsMainDataDao()?.getAdsData(adsName)
    return adsManagerData!=null && adsManagerData.enable == 1
}


/**
 * Reads the app secret from the settings table at key FIELD_APP_SECRET, using an empty string when
 * it is absent, before building the client. Returns null whenever getClient does.
 */
fun getAPIService(url: String): ApiClient? {
    val intern = getAppRoomConfig()?.adsAppSettingsDao()?.getAdsAppSettingsMyData(
        FIELD_APP_SECRET
    )
    APP_SECRET = intern ?: ""
    val retrofit = getClient(url)
    var apiClient: ApiClient? = null
    if (retrofit != null) {
        try {
            apiClient = retrofit.create(ApiClient::class.java)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
    return apiClient
}

/**
 * Counts the device as online only when the active network is VALIDATED, meaning the system has
 * confirmed internet access. No active network or no capabilities gives false. The
 * ConnectivityManager calls need the ACCESS_NETWORK_STATE permission.
 */
fun Context.isNetworkConnected():Boolean {
    val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = cm.activeNetwork
    val networkCapabilities = cm.getNetworkCapabilities(network)
    return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ==true
}

/**
 * A fresh list of three CUSTOM entries, shaped like a real result so callers can read indices 0 to
 * 2.
 */
fun setCustomData():ArrayList<String>{
    val customData = ArrayList<String>()
    customData.add(0, CUSTOM)
    customData.add(1, CUSTOM)
    customData.add(2, CUSTOM)
    return customData
}
/**
 * A fresh list of three NO_DATA_FOUND entries, shaped like a real result.
 */
fun setNoDataFound():ArrayList<String>{
    val customData = ArrayList<String>()
    customData.add(0, NO_DATA_FOUND)
    customData.add(1, NO_DATA_FOUND)
    customData.add(2, NO_DATA_FOUND)
    return customData
}

/**
 * Makes the container visible and removes its children without adding a view; any exception is
 * printed and swallowed.
 */
fun showPromotionBanner(layoutBannerView: LinearLayout) {
    try {
        layoutBannerView.visibility = View.VISIBLE
        if (layoutBannerView.childCount > 0) {
            layoutBannerView.removeAllViews()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}



/**
 * Mutable globals shared across the app; getAPIService sets APP_SECRET, and the interceptor in
 * getClient reads it.
 */
var CONFIG_TAG = "gf_data"
var NODE_CONNECTING = ""
var IMG_PATH = ""
var APP_SECRET = ""
var CUSTOM_ADS_URL = ""
var EFFECT_CODE = ""

var CARTOON_CONVERT_URL = ""
var bitmapBlur: Bitmap? = null
var googleInterstitialAd: InterstitialAd? = null
var interstitialAdFacebook: com.facebook.ads.InterstitialAd? = null
var appOpenAd: AppOpenAd? = null
var roomTags: List<RoomTags> = ArrayList()
var PURCHASE : String =""
var myImgPath: String? = null
var selectedImgUri: String? = null
var nativeFacebookAdHome: NativeAd? = null
var customInterstitialAds: PromotionInterstitialAds? = null
var nativeFacebookAdCartoonMaking: NativeAd? = null
/**
 * The reference cannot change, but the list itself is mutable and is shared by everything that
 * uses it.
 */
val footSelectedImages: ArrayList<GalleryData> = ArrayList()


var skuProductDetails : ArrayList<ProductDetails> = ArrayList()



var isCheckPremium = false


var adsCountCustom = 0

var isOpenGames = false



const val fullScreenId = "/6499/example/interstitial"
const val rewardId = "/6499/example/rewarded"
const val appopenId = "/6499/example/app-open"
const val rewardInterstitialId = "/21775744923/example/rewarded_interstitial"

const val banner_common_screen = "banner_common"
const val banner_img_processing = "banner_img_processing"
const val banner_home = "banner_home"

const val NATIVE_CARTOON_LOADING = "native_cartoon_loading"
const val NATIVE_EXIT = "native_exit"
const val NATIVE_HOME = "native_home"

/**
 * Placement names passed to appAdsId; requesting FULL_SPLASH resets the FULL_COMMON counter.
 */
const val FULL_SPLASH ="full_splash"
const val FULL_COMMON ="full_common"
const val REWARDED_PREMIUM_SAVE ="rewarded_premium_save"
const val GOOGLE_REWARDED_INTERSTITIAL ="google_rewarded_interstitial"

const val APP_OPEN_ADS = "app_open"
const val APP_OPEN_GOOGLE = "app_open_google"
const val FACEBOOK = "facebook"
const val GOOGLE = "google"
const val FACEBOOK_PLACEMENT_AD = "YOUR_PLACEMENT_ID"



const val PROMOTION_PATH = "app_custom"




/**
 * ALTERNATIVE and CUSTOM are keywords stored on secondAdsList entries. CUSTOM and NO_DATA_FOUND
 * are also the sentinel values in returned lists. CUSTOM_PATH holds the same string as CUSTOM.
 */
const val ALTERNATIVE : String = "ALTERNATIVE"
const val CUSTOM : String = "CUSTOM"
const val NO_DATA_FOUND : String = "NO_DATA_FOUND"
const val CUSTOM_PATH: String = "CUSTOM"



const val IN_APP_TYPE: String = "inapp"
const val SUBSCRIPTION_TYPE: String = "subscription"



/**
 * Keys for looking up rows in the app settings table; getAPIService reads FIELD_APP_SECRET.
 */
const val FIELD_NODE_CONNECTING = 4
const val FIELD_IMG_PATH = 5
const val FIELD_CARTOON_CONVERT_URL = 6
const val FIELD_APP_SECRET = 7
const val FIELD_APP_GAME = 8
const val FIELD_CUSTOM_AD_PATH = 9


const val ID_PP = 1
const val ID_TERMOFUSE = 2
const val ID_INSTALL_TRACK = 3
