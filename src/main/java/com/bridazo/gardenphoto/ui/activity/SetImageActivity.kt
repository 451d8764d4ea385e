/*
 * Shows a picked image, uploads it to a cartoon-conversion endpoint, and opens the preview screen
 * with the returned "url" or falls back to the dashboard. In onCreate the billing client is built
 * first, then initDatabase sets the premium state from stored order records and starts polling for
 * SKU data, ads and the reward dialog are set up for non-prime users, and the upload starts last.
 * The upload result is kept in jsonObject. While isOnDialog is true, navigation waits for
 * onPurchasesUpdated instead of happening when the response arrives. Every exit path adds filename
 * to cancelledUploads and cancels uploadScope so pending work stops.
 */
package com.bridazo.gardenphoto.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.adapter.SkuButtonAdapter
import com.bridazo.gardenphoto.advertisements.RewardedListener
import com.bridazo.gardenphoto.db.AppRoomConfig
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.db.rooms.OrderRecords
import com.bridazo.gardenphoto.db.rooms.SKUData
import com.bridazo.gardenphoto.utils.IsPrimeToonPik
import com.bridazo.gardenphoto.utils.CARTOON_CONVERT_URL
import com.bridazo.gardenphoto.utils.EFFECT_CODE
import com.bridazo.gardenphoto.utils.IsPrimeToonPikIsFree
import com.bridazo.gardenphoto.utils.PURCHASE
import com.bridazo.gardenphoto.utils.adsFailToLoads
import com.bridazo.gardenphoto.utils.adsIsActive
import com.bridazo.gardenphoto.utils.appAdsId
import com.bridazo.gardenphoto.utils.isCheckPremium
import com.bridazo.gardenphoto.utils.myImgPath
import com.bridazo.gardenphoto.utils.skuProductDetails

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

import kotlin.math.roundToLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class SetImageActivity : RootActivity() {
    /**
     * Built in onCreate with this activity as the purchase listener, before initDatabase, because
     * the SKU polling ends in inAppDetail, which connects it.
     */
    lateinit var inApps: BillingClient
    /**
     * Parsed body of the last successful upload and null until then; onPurchasesUpdated only
     * navigates once this is set.
     */
    var jsonObject: JSONObject? = null
    /**
     * Parsed from the required "imageUri1" intent extra; uploadImageToServer shows a toast and
     * sends nothing while it is null.
     */
    var myUri: Uri? = null
    lateinit var dialog_subscribe: Dialog
    /**
     * Set to the same value as myUri in onCreate; shown in the reward dialog and passed as a
     * string to the preview screen.
     */
    var myOriginalUri: Uri? = null
    /**
     * Reassigned each time downloadImageDialog builds a new dialog.
     */
    var icnPlay1: ImageView? = null
    /**
     * Runs on the IO dispatcher. Once cancelled it accepts no new coroutines, so main-thread
     * result handlers launched after a cancel never run.
     */
    var uploadScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Display name of the picked image. It is also the OkHttp request tag and the key added to
     * cancelledUploads when the user leaves.
     */
    var filename: String? = null
    /**
     * File names of abandoned uploads. These are compared against request tags before a new call
     * is made.
     */
    val cancelledUploads = ArrayList<String>()
    /**
     * Replaced by the response's "url" value just before it is passed to the preview screen.
     */
    var url: String = "url"
    var isRewarded_after: Boolean = false
    var isRewarded_main: Boolean = false
    var listDetailsMain: ArrayList<ProductDetails> = ArrayList<ProductDetails>()
    /**
     * Set when the reward dialog is built and not cleared anywhere in this class. When true, a
     * finished upload only hides progress and leaves navigation to the purchase path.
     */
    var isOnDialog: Boolean = false


    /**
     * Decodes the full-size image through a read-only file descriptor. It returns null when
     * decoding fails or an IOException, including file-not-found, is thrown.
     */
    private fun uriToBitmap(uri: Uri): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r")
            val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
            // Closed only after decoding, because the decoder reads from this descriptor.
            parcelFileDescriptor.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    var progressAds: ProgressBar? = null
    /**
     * Builds a full-screen dialog comparing the original image with the converted one loaded by
     * Glide from myImgPath. It offers a purchase or a rewarded video through the two action
     * objects, which receive both the dialog and this activity.
     */
    fun downloadImageDialog() {
        try {
            val dialogInterstitial = Dialog(
                this, R.style.DialogAnimation
            )
            dialogInterstitial.setContentView(R.layout.dialog_rewardads)
            dialogInterstitial.window!!.setBackgroundDrawableResource(R.color.dialog_bg)
            dialogInterstitial.setCanceledOnTouchOutside(false)
            dialogInterstitial.setCancelable(true)
            // Set before the upload response can arrive on the main thread. This makes the
            // response handler skip navigation while this dialog decides what happens next.
            isOnDialog=true
            progressAds = dialogInterstitial.findViewById(R.id.progress_ads1)
            icnPlay1 = dialogInterstitial.findViewById(R.id.icnPlay1)
            val imgOriginal1: AppCompatImageView = dialogInterstitial.findViewById(R.id.imgOriginal1)
            imgOriginal1.setImageURI(myOriginalUri)
            val imgCartoon: AppCompatImageView = dialogInterstitial.findViewById(R.id.imgCartoon1)
            Glide.with(this).load(myImgPath).into(imgCartoon)
            val cancelButton = dialogInterstitial.findViewById<View>(R.id.btnCancel1)
            cancelButton.clickWithDebounce {
                // Abandons the upload: the name is recorded for tag matching and the scope is
                // cancelled, so no result handler later opens another screen.
                cancelledUploads.add(filename!!)
                uploadScope.cancel()
                startActivity(Intent(applicationContext, DashBoardActivity::class.java))
                finish()
                dialogInterstitial.dismiss()
            }

            // Returns true for every key, so all keys are consumed. Back acts only on ACTION_UP,
            // which keeps the down and up events of one press from running the exit twice.
            dialogInterstitial.setOnKeyListener(DialogInterface.OnKeyListener { arg0, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        cancelledUploads.add(filename!!)
                        uploadScope.cancel()
                        startActivity(Intent(applicationContext, DashBoardActivity::class.java))
                        finish()

                        dialogInterstitial.dismiss()
                        return@OnKeyListener true
                    }
                }
                true
            })

            val buyPremium: View = dialogInterstitial.findViewById(R.id.laySubscription1)
            buyPremium.clickWithDebounce(action = DownloadDialogNetworkAction(dialogInterstitial, this))

            val watchVideos: View = dialogInterstitial.findViewById(R.id.layRewardAds1)
            watchVideos.clickWithDebounce(action = DownloadDialogRewardAction(dialogInterstitial, this))


            dialogInterstitial.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            try {
                // Showing a dialog on a finishing activity has no valid window to attach to, so
                // the show is skipped then and any remaining failure is only logged.
                if (!this.isFinishing) {
                    dialogInterstitial.show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("Range")
    fun getFileName(uri: Uri?): String {
        var result = "temp"
        if (uri != null && uri.scheme == "content") {
            contentResolver.query(uri, null, null, null, null)!!.use { cursor ->
                if (cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }

        return result
    }

    /**
     * Checks the SKU table on the main looper once a second until it has details, then calls
     * inAppDetail once. The Runnable reposts itself through this, so polling continues each second
     * while the table stays empty.
     */
    fun getSkuData() {
        val handler: Handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                val data: SKUData? = appRoomConfig?.tableSkuDao()?.data
                if (data != null && !data.details.isEmpty()) {
                    inAppDetail()
                } else {
                    handler.postDelayed(this, 1000)
                }
            }
        }, 1000)
    }


    fun hideProgressDialog() {
        // Changes a view, so callers must be on the main thread.
        findViewById<LottieAnimationView>(R.id.lottieProgress).visibility = View.GONE
    }

    /**
     * The file name is read on the calling thread before the coroutine starts, so the request tag
     * and cancel key are fixed before any network work begins.
     */
    fun uploadImageToServer() {
        if (myUri == null) {
            Toast.makeText(this, "please select an image ", Toast.LENGTH_LONG).show()
        } else {
            showProgressDialog()
            filename = getFileName(myUri)

            uploadScope.launch(Dispatchers.IO) {
                // If decoding yields null, compress is skipped and data is an empty byte array
                // that is still sent.
                val bitmap = uriToBitmap(myUri!!)
                val byteArrayOutputStream = ByteArrayOutputStream()
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                val data = byteArrayOutputStream.toByteArray()

                // Each upload builds its own client with two-minute connect, write and read
                // timeouts, since the server converts the image before it replies.
                val request = OkHttpClient.Builder().apply {
                    connectTimeout(2, TimeUnit.MINUTES)
                    writeTimeout(2, TimeUnit.MINUTES)
                    readTimeout(2, TimeUnit.MINUTES)
                }
                val client = request.build()
                // When EFFECT_CODE is null the whole request is skipped and no result or error is
                // shown.
                EFFECT_CODE?.let { jobType ->
                    val httpRequest = Request.Builder().url(CARTOON_CONVERT_URL)
                        .tag(filename)
                    val boundary = UUID.randomUUID().toString()
                    val MULTIPART_FORM = MultipartBody.FORM
                    // Sends a form with two parts: the effect code as "efectid" and the encoded
                    // bytes as "img" under the file name.
                    val requestBody = MultipartBody.Builder(boundary).setType(MULTIPART_FORM)
                        .apply {
                            addFormDataPart("efectid", jobType)
                            addFormDataPart(
                                "img", filename, data
                                    .toRequestBody("image/*".toMediaType())
                            )
                        }.build()

                    httpRequest.post(requestBody)
                    val newRequest = httpRequest.build()
                    // For each queued call, any tag equal to an abandoned name is cancelled;
                    // return@lit only moves on to the next name.
                    client.dispatcher.queuedCalls()
                        .forEach { call ->
                            cancelledUploads.forEach lit@{ id ->
                                val tag = call.request().tag()!!
                                if (tag == id) {
                                    call.cancel()
                                    return@lit
                                }
                            }
                        }

                    // Repeats the same tag matching for calls already in flight.
                    client.dispatcher.runningCalls()
                        .forEach { call ->
                            cancelledUploads.forEach lit@{ id ->
                                val tag = call.request().tag()!!
                                if (tag == id) {
                                    call.cancel()
                                    return@lit
                                }
                            }
                        }
                    try {
                        // Blocking call, which is allowed here because the coroutine runs on the
                        // IO dispatcher.
                        val response = client.newCall(newRequest).execute()
                        if (response.isSuccessful) {
                            // A body that is not valid JSON throws here and ends up in the catch
                            // below as "Something Wrong".
                            jsonObject = JSONObject(response.body?.string().toString())
                            // Views and navigation are handled on the main thread. If uploadScope
                            // was cancelled by an exit path, this launch does not run.
                            uploadScope.launch(Dispatchers.Main) {
                                hideProgressDialog()
                                // While the reward dialog is open, the result is opened after the reward or purchase
                                if (!isOnDialog) {
                                    // A response without "url" means the conversion produced
                                    // nothing usable, so the user is sent back to the dashboard.
                                    if (jsonObject!!.has("url")) {
                                        url = jsonObject!!.getString("url")
                                        val intent = Intent(this@SetImageActivity, PreviewImageActivity::class.java)
                                        intent.putExtra("url", url)
                                        intent.putExtra("myOriginalUri", myOriginalUri.toString())
                                        startActivity(intent)
                                        finish()
                                    } else {
                                        Toast.makeText(this@SetImageActivity, "Please choose another image", Toast.LENGTH_LONG)
                                            .show()
                                        startActivity(Intent(applicationContext, DashBoardActivity::class.java))
                                        finish()
                                    }
                                }
                            }
                        } else {
                            // The unread body is closed to release the connection.
                            response.close()
                            hideProgressDialog()
                            Toast.makeText(
                                applicationContext, "Something Wrong", Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        uploadScope.launch(Dispatchers.Main) {
                            hideProgressDialog()
                            Toast.makeText(
                                applicationContext, "Something Wrong", Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }


    /**
     * Connects the billing client only when SKU details exist; the listener gets the SKU data and
     * this activity. Every exception is logged rather than rethrown.
     */
    fun inAppDetail() {
        try {
            val data = appRoomConfig?.tableSkuDao()?.data
            if (data != null && !data.details.isEmpty()) {
                inApps.startConnection(
                    InAppDetailBillingListener(data, this)
                )
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets IsPrimeToonPikIsFree from stored orders, then always starts SKU polling, even when
     * there are no records.
     */
    fun initDatabase() {
        val data = appRoomConfig?.orderRecordsDao()?.data
        if (data != null && !data.isEmpty()) {
            data.forEach {
                // Days since purchase: the elapsed milliseconds are divided by 86,400,000 and
                // rounded. For example, 45.6 days becomes 46.
                val currentTime: Float =
                    (Calendar.getInstance().timeInMillis - it.purchaseTime).toFloat() / (24 * 60 * 60 * 1000)
                val afterDate = currentTime.roundToLong()
                val valdity = it.validity
                val settings = getSharedPreferences("PREFS_NAME", 0)

                val currentDate = SimpleDateFormat("yyyyMMdd").format(Date())
                val lastLaunch = settings?.getString("LAST_LAUNCH_DATE", "nodate")
                // Today is stored as yyyyMMdd under LAST_LAUNCH_DATE when it differs. After the
                // first record writes it, later records skip the write.
                if (!lastLaunch?.contains(currentDate)!!) {
                    val editor = settings.edit()
                    editor.putString("LAST_LAUNCH_DATE", currentDate)
                    editor.commit()
                }
                // Once any record sets IS_PRIME, later records are not checked. A single record
                // within its validity is enough. For example, 46 days against a validity of 30
                // gives IS_FREE, and 20 against 30 gives IS_PRIME.
                if (IsPrimeToonPikIsFree !== IsPrimeToonPik.IS_PRIME) {
                    IsPrimeToonPikIsFree = if (afterDate > valdity) {
                        IsPrimeToonPik.IS_FREE
                    } else {
                        IsPrimeToonPik.IS_PRIME
                    }

                }
            }
        }
        getSkuData()
    }

    /**
     * Asks for confirmation instead of calling super, so Back alone never closes the screen.
     */
    override fun onBackPressed() {
        val dialogExit = Dialog(this)
        dialogExit.setContentView(R.layout.dialog_exit_confirmation)
        dialogExit.window?.setBackgroundDrawableResource(R.color.dialog_bg)
        dialogExit.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        dialogExit.setCanceledOnTouchOutside(false)
        dialogExit.setCancelable(true)

        dialogExit.findViewById<View>(R.id.btn_yes).setOnClickListener {
            if (!this.isFinishing) {
                // Same abandon sequence as the reward dialog's cancel: record the name, cancel the
                // scope, go to the dashboard.
                cancelledUploads.add(filename!!)
                uploadScope.cancel()
                startActivity(Intent(applicationContext, DashBoardActivity::class.java))
                finish()
                dialogExit.dismiss()
            }
        }
        dialogExit.findViewById<View>(R.id.no)
            .setOnClickListener {
                if (!this.isFinishing) {
                    dialogExit.dismiss()
                }
            }

        dialogExit.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        if (!this.isFinishing) {
            dialogExit.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setimage)
        inApps = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()
        initDatabase()
        isRewarded_after = false
        isRewarded_main = false

        // The required extra must be present, or the !! throws.
        myUri = Uri.parse(intent.extras!!.getString("imageUri1"))
        myOriginalUri = myUri
        findViewById<AppCompatImageView>(R.id.imgPreview).setImageURI(myUri)
        // Banner ads and the reward dialog appear only when isCheckPremium is set and the user is
        // not IS_PRIME.
        if (isCheckPremium && IsPrimeToonPikIsFree !== IsPrimeToonPik.IS_PRIME) {
            val isBannerActive =
                appRoomConfig?.adsMainDataDao()?.getEnable("banner_img_processing") ?: 0
            if (isBannerActive == 1) {
                loadingBannerAds(
                    findViewById(R.id.linearBannerAds),
                    false,
                    appAdsId(this, "banner_img_processing")
                )
            } else {
                findViewById<LinearLayout>(R.id.linearBannerAds).visibility = View.GONE
            }
            // The dialog is built before uploadImageToServer below, so isOnDialog is already true
            // when the response arrives.
            if (adsIsActive("rewarded_premium_save")) {
                downloadImageDialog()
            }
        }

        // The native ad area depends only on prime state, not on isCheckPremium.
        if (IsPrimeToonPikIsFree === IsPrimeToonPik.IS_PRIME) {
            findViewById<ConstraintLayout>(R.id.layAds).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.layAds).visibility = View.VISIBLE
            val adListNative = appAdsId(this, "native_cartoon_loading")
            val handler = Handler(Looper.getMainLooper())
            // Native ads start after 50 ms; the runnable receives the ad list, the handler and a
            // fresh IntRef counter.
            handler.postDelayed(AdsContainerRunnable(adListNative, this, Ref.IntRef(), handler), 50)
        }
        // Called last so that the billing client, premium state and dialog flag are all ready
        // before the result can arrive.
        uploadImageToServer()
    }


    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Any other outcome, such as a cancelled or failed purchase or a null list, reopens the
        // reward dialog if rewarded save is still active.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            val data = appRoomConfig?.tableSkuDao()?.data
            if (data != null && !data.details.isEmpty()) {
                for (purchase in purchases) {
                    // Pending and other non-purchased states are skipped, so only completed
                    // purchases create order records.
                    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                        continue
                    }
                    PURCHASE = Gson().toJson(purchase.originalJson)
                    val json = JSONObject(purchase.originalJson)
                    val productId = json.getString("productId")
                    data.details.forEach {
                        if (productId == it.sku) {
                            val orderRecords = OrderRecords()
                            orderRecords.productId = productId
                            orderRecords.purchaseTime = purchase.purchaseTime
                            // Validity is stored in days as skuValue times 30. For example, a
                            // skuValue of 3 gives 90 days, which initDatabase later compares with
                            // elapsed days.
                            orderRecords.validity = (it.skuValue.toLong()) * (30)
                            appRoomConfig?.orderRecordsDao()?.insert(orderRecords)
                        }
                    }
                    // If the upload has not finished yet, nothing navigates here and the purchase
                    // is only recorded.
                    if (jsonObject != null) {

                        if (jsonObject!!.has("url")) {
                            url = jsonObject!!.getString("url")
                            val intent = Intent(this, PreviewImageActivity::class.java)
                            intent.putExtra("url", url)
                            intent.putExtra("myOriginalUri", myOriginalUri.toString())
                            startActivity(intent)
                            finish()
                            isRewarded_main = false
                        } else {
                            Toast.makeText(this, "Please choose another image", Toast.LENGTH_LONG)
                                .show()
                            startActivity(Intent(applicationContext, DashBoardActivity::class.java))
                            finish()
                        }
                    }

                }
            }
        } else if (isCheckPremium && adsIsActive("rewarded_premium_save")) {
            downloadImageDialog()
        }
    }

    fun showProgressDialog() {}

    /**
     * Shows the subscription list. A null appRoomConfig is initialized first so the SKU table can
     * be read, and missing SKU data makes the !! on details throw.
     */
    fun showInappDialog() {
        dialog_subscribe = Dialog(this)
        dialog_subscribe.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog_subscribe.setContentView(R.layout.dialog_purchase)
        dialog_subscribe.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog_subscribe.setCanceledOnTouchOutside(false)
        dialog_subscribe.setCancelable(true)

        if (appRoomConfig == null) {
            appRoomConfig = AppRoomConfig.getInstance(this)
        }

        val data: SKUData? = appRoomConfig?.tableSkuDao()?.data
        val gridLayoutManager = GridLayoutManager(
            this,
            1, RecyclerView.VERTICAL, false
        )
        dialog_subscribe.findViewById<RecyclerView>(R.id.subscription_recycle).layoutManager =
            gridLayoutManager
        // The list ends up with a vertical LinearLayoutManager.
        dialog_subscribe.findViewById<RecyclerView>(R.id.subscription_recycle).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        dialog_subscribe.findViewById<RecyclerView>(R.id.subscription_recycle).adapter =
            SkuButtonAdapter(skuProductDetails, data?.details!!)

        val subscribeButton = dialog_subscribe.findViewById<AppCompatTextView>(R.id.actionSubscription)
        subscribeButton.setOnClickListener {
            if (dialog_subscribe.findViewById<RecyclerView>(R.id.subscription_recycle) != null) {
                val adapter = dialog_subscribe.findViewById<RecyclerView>(R.id.subscription_recycle).adapter
                val skuAdapter: SkuButtonAdapter = adapter as SkuButtonAdapter
                skuAdapter.list.forEach {
                    // Each product marked true in the adapter's selection map starts its own
                    // billing flow.
                    if (skuAdapter.selection.containsKey(it.productId) && skuAdapter.selection[it.productId] == true) {
                        // Uses the first subscription offer's token, or an empty string when the
                        // product has no subscription offers.
                        val productDetailsParamsList =
                            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(it)
                                    .setOfferToken(it.subscriptionOfferDetails?.get(0)?.offerToken ?: "").build())

                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList).build()
                        inApps.launchBillingFlow(this, billingFlowParams)
                    }
                }
                dialog_subscribe.dismiss()
            }
        }
        // Closing without buying sends the user back to the reward dialog when rewarded save is
        // active.
        dialog_subscribe.findViewById<AppCompatImageView>(R.id.closeDialog).setOnClickListener {
            if (isCheckPremium && adsIsActive("rewarded_premium_save")) {
                downloadImageDialog()

            }
            dialog_subscribe.dismiss()
        }

        // Consumes every key; only Back on ACTION_UP reopens the reward dialog and dismisses this
        // one.
        dialog_subscribe.setOnKeyListener(DialogInterface.OnKeyListener { arg0, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    if (isCheckPremium && adsIsActive("rewarded_premium_save")) {
                        downloadImageDialog()
                    }
                    dialog_subscribe.dismiss()

                    return@OnKeyListener true
                }
            }
            true
        })


        dialog_subscribe.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog_subscribe.show()

    }

    fun showRewardsAds(
        adsName: String,
        isFailOver: Boolean,
        listener: RewardedListener,

        ) {
        // The fail-over flag selects the fallback ad source. Either way the result is a list with
        // the provider at index 0 and the unit ID at index 1.
        val adType = if (isFailOver) {
            adsFailToLoads(this, adsName)
        } else {
            appAdsId(this, adsName)
        }
        // "CUSTOM" and "NO_DATA_FOUND" report failure at once; any other provider value does
        // nothing.
        when(adType[0]){
            "CUSTOM"->{
                listener.failed()
            }
            "google" -> {
                val rewardedAd = adType[1]
                // The load result is delivered to the listener object, which receives the ad name
                // and the caller's listener.
                RewardedAd.load(
                    this,
                    rewardedAd,
                    AdRequest.Builder().build(),
                    RewardedAdLoadListener(this, adsName, listener)
                )
            }
            "google_rewarded_interstitial" -> {
                val rewardedAdInterstitial = adType[1]
                // Same as the rewarded case, but it loads a rewarded interstitial with its own
                // listener type.
                RewardedInterstitialAd.load(
                    this,
                    rewardedAdInterstitial,
                    AdRequest.Builder().build(),
                    RewardedInterstitialLoadListener(this, listener,adsName)
                )
            }
            "NO_DATA_FOUND"->{
                listener.failed()
            }
        }
    }

}
