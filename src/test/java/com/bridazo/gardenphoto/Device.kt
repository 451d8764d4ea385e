package com.bridazo.gardenphoto

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.server.AppServer
import com.bridazo.gardenphoto.ui.activity.DashBoardActivity
import com.bridazo.gardenphoto.ui.activity.SplashActivity
import com.bridazo.gardenphoto.ui.fragments.HomeFragment
import com.bridazo.gardenphoto.ui.fragments.HomeTagFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bridazo.gardenphoto.utils.IsPrimeToonPik
import com.bridazo.gardenphoto.utils.adsCountCustom
import com.bridazo.gardenphoto.utils.skuProductDetails
import com.bridazo.gardenphoto.utils.customInterstitialAds
import com.bridazo.gardenphoto.utils.googleInterstitialAd
import com.bridazo.gardenphoto.utils.appOpenAd
import com.bridazo.gardenphoto.utils.isCheckPremium
import com.bridazo.gardenphoto.utils.IsPrimeToonPikIsFree
import com.bridazo.gardenphoto.utils.EFFECT_CODE
import com.bridazo.gardenphoto.utils.CARTOON_CONVERT_URL
import com.bridazo.gardenphoto.utils.CUSTOM_ADS_URL
import com.bridazo.gardenphoto.utils.APP_SECRET
import com.bridazo.gardenphoto.utils.IMG_PATH
import com.bridazo.gardenphoto.utils.NODE_CONNECTING
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.nio.file.Path
import java.time.Duration

/**
 * The host's part for the tests and the start: a phone with network on, a MediaStore, the app
 * server stand-in on this machine, and the activities the app starts opened in turn.
 */
object Device {
    private var current: AppServer? = null

    val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication

    /** A fresh phone: the app's state of an earlier run cleared, network on, the server given. */
    fun setUp(server: AppServer = AppServer(Path.of("stubs/server/data"), 0)) {
        // Retrofit and OkHttp hand results to the main thread on Android, as they do on a phone
        System.setProperty("java.vm.name", "Dalvik")
        current?.stop()
        current = server
        System.setProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.URL_PROPERTY, server.url() + "/remote_config")
        appRoomConfig = null
        NODE_CONNECTING = ""
        IMG_PATH = ""
        APP_SECRET = ""
        CUSTOM_ADS_URL = ""
        CARTOON_CONVERT_URL = ""
        EFFECT_CODE = ""
        IsPrimeToonPikIsFree = IsPrimeToonPik.IS_FREE
        isCheckPremium = false
        appOpenAd = null
        googleInterstitialAd = null
        customInterstitialAds = null
        skuProductDetails.clear()
        adsCountCustom = 0
        handedOn.clear()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        network(true)
    }

    val server: AppServer get() = current!!

    fun network(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Puts a photo in the MediaStore, in the given folder of Pictures: the bytes given or one colour. */
    fun addPhoto(folder: String, name: String, color: Int = Color.rgb(60, 140, 60), bytes: ByteArray? = null) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/$folder")
        }
        val uri = app.contentResolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), values)!!
        app.contentResolver.openOutputStream(uri)!!.use {
            if (bytes != null) it.write(bytes)
            else Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /** Lets the phone run for the given time: the main looper's clock and the app's threads. */
    fun run(duration: Duration) {
        runUntil(duration) { false }
    }

    /** Runs until the condition holds, at most the given time; true when it held. The main looper's clock keeps wall time's pace. */
    fun runUntil(limit: Duration = Duration.ofSeconds(20), condition: () -> Boolean): Boolean {
        val end = System.nanoTime() + limit.toNanos()
        var last = System.nanoTime()
        while (System.nanoTime() < end) {
            if (condition()) return true
            Thread.sleep(10)
            val now = System.nanoTime()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last))
            last = now
        }
        return condition()
    }

    /** Starts the app and follows it from the splash to the dashboard. */
    fun dashboard(): DashBoardActivity {
        val splash = launch()
        var dashboard: ActivityController<out Activity>? = null
        check(runUntil(Duration.ofSeconds(30)) {
            dashboard = nextController()?.takeIf { it.get() is DashBoardActivity } ?: dashboard
            dashboard != null
        }) { "the dashboard did not open" }
        shown = dashboard
        splash.pause().stop().destroy() // finished, as the system would
        run(Duration.ofSeconds(2))
        return dashboard!!.get() as DashBoardActivity
    }

    /** The fragment the dashboard shows, after selecting the bottom navigation item given, if any. */
    fun tab(dashboard: DashBoardActivity, item: Int? = null): Fragment {
        if (item != null) {
            dashboard.activityMainBinding.bottomNavigationView.selectedItemId = item
            run(Duration.ofSeconds(2))
        }
        return dashboard.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
    }

    /** My Collection's tab, once its list has come from the MediaStore (the spinner gone) and is laid out. */
    fun collection(dashboard: DashBoardActivity): View = tab(dashboard, R.id.gallaryFragment).view!!.also { view ->
        check(runUntil { view.findViewById<View>(R.id.progressBarCategory).visibility == View.GONE && !view.isLayoutRequested }) { "My Collection's list did not come" }
    }

    /** Home's Flowers tab, opened: its grid of effects, once it shows the server's first one. */
    fun flowers(home: HomeFragment): RecyclerView {
        home.fragmentHomeBinding.homeTagViewpager.currentItem = 1
        lateinit var grid: RecyclerView
        check(runUntil {
            grid = home.childFragmentManager.fragments.firstOrNull { it is HomeTagFragment && it.arguments?.getString("tag") == "Flowers" }
                ?.view?.findViewById(R.id.homeRowTagRcv) ?: return@runUntil false
            grid.findViewHolderForAdapterPosition(0) != null
        }) { "the Flowers grid showed no effect" }
        return grid
    }

    /** The dashboard that dashboard() opened last, to drive its lifecycle. */
    var shown: ActivityController<out Activity>? = null

    /** Starts the app from its launcher activity. */
    fun launch(): ActivityController<SplashActivity> = Robolectric.buildActivity(SplashActivity::class.java).setup()

    /** The activity the app started next, opened as the system would; null when it started none. */
    fun nextActivity(): Activity? = nextController()?.get()

    /** What the app handed to other apps (intents without a component), oldest first. */
    val handedOn = ArrayList<Intent>()

    fun nextController(): ActivityController<out Activity>? {
        val intent: Intent = shadowOf(app).nextStartedActivity ?: return null
        val type = Class.forName(intent.component?.className ?: return handedOn.add(intent).let { nextController() }).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup()
    }
}
