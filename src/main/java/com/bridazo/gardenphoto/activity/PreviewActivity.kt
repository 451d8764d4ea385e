/*
 * Shows a photo handed over by intent, lets the user save it, open the camera or gallery, refresh
 * the style list and start the generation progress view. onCreate reads the "style",
 * "byteArrayExtra" and "crop_path" extras into the label, `bitmap` and `uri`, then loads styles
 * from the database. Before every runtime permission request,
 * `AdsManager_AppOpen.permissionRequest` is set, and onResume clears it 700 ms after the activity
 * returns. Only replies to request code 101 are handled: a grant reloads the styles, and a denial
 * shows a dialog pointing to App Settings. On return from Settings, onResume checks the permission
 * again.
 */
package com.bridazo.gardenphoto.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.database.aiDataBase
import com.bridazo.gardenphoto.databinding.ActivityPreviewBinding
import com.bridazo.gardenphoto.model.Items
import com.bridazo.gardenphoto.sdkAds.AdsManager_AppOpen
import com.bridazo.gardenphoto.sdkAds.checkMainStatus
import com.bridazo.gardenphoto.sdkAds.checkRefreshBanner
import com.bridazo.gardenphoto.sdkAds.showInter
import com.bridazo.gardenphoto.sdkAds.showbannerCommon
import com.bridazo.gardenphoto.utility.clickWithDebounce
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreviewActivity : AppCompatActivity() {

    lateinit var binding: ActivityPreviewBinding
    /**
     * Filled by setupAdapter from the style records DAO; it stays null when `aiDataBase` is null.
     */
    var styleList: ArrayList<Items>? = null
    /**
     * Decoded from "byteArrayExtra"; while it is null, both save paths do nothing.
     */
    private var bitmap: Bitmap? = null
    /**
     * A file Uri built from "crop_path"; generateImage only shows a toast while this is null.
     */
    var uri: Uri? = null

    /**
     * The only request code that onRequestPermissionsResult acts on. Requests made with codes 1
     * and 2 get no follow-up, so the user must tap again after granting.
     */
    private val STORAGE_PERMISSION_CODE = 101
    // From API 33, READ_MEDIA_IMAGES replaces the external storage permission for reading images.
    private val readImagesPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) "android.permission.READ_MEDIA_IMAGES" else Manifest.permission.READ_EXTERNAL_STORAGE
    /**
     * Set when the style list is refreshed or a style comes back from styleForResult, and cleared
     * in onDestroy. In onCreate it decides whether the intent style becomes `oldStyle`.
     */
    var isSelected = false
    /**
     * True from the moment the settings dialog is shown. onResume uses it to check the permission
     * again after the user returns from Settings.
     */
    var isDialogVisible = false
    /**
     * Set only by generateImage. While true, the generate button and back navigation do nothing.
     */
    var isProcessing = false
    var style: Items? = null
    var oldStyle: Items? = null
    /**
     * generateImage does nothing while this equals 1.
     */
    var loadingStatus = 0
    var permissionDialog: MaterialAlertDialogBuilder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPreviewBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        showbannerCommon(binding.lyBanner.bannerAdHolder)
        binding.icPremium.clickWithDebounce { startActivity(Intent(this, PremiumActivity::class.java)) }

        binding.tvAll.clickWithDebounce {
            isSelected = true
            // This returns true only after an earlier denial that was not marked "don't ask
            // again", and the request is then repeated at once.
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AdsManager_AppOpen.permissionRequest = true
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION),STORAGE_PERMISSION_CODE)
                return@clickWithDebounce
            }

            // This branch is taken only when no rationale is due, which includes the first request
            // ever made.
            if (ContextCompat.checkSelfPermission(this, readImagesPermission) == PackageManager.PERMISSION_DENIED) {
                // Set before the system dialog pauses the activity; onResume clears it 700 ms
                // after the user comes back.
                AdsManager_AppOpen.permissionRequest = true
                ActivityCompat.requestPermissions(this, arrayOf(readImagesPermission, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION),STORAGE_PERMISSION_CODE)
                return@clickWithDebounce
            }
            // Reached only when image-read permission is already granted.
            setupAdapter()
        }
        binding.icGallery.clickWithDebounce {
            launchGallery()
        }
        binding.icHome.clickWithDebounce {
           onBackPressedDispatcher.onBackPressed()
        }
        binding.icNew.clickWithDebounce {
            showInter {
                // Camera permission is checked first (request code 2); the storage permissions are
                // checked only once the camera is allowed.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        // Below API 33, both read and write external storage must be granted
                        // before CameraActivity opens.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            AdsManager_AppOpen.permissionRequest = true
                            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
                        } else {

                            startActivity(Intent(this, CameraActivity::class.java))
                        }
                    } else {
                        // From API 33, READ_MEDIA_IMAGES alone is enough to open the camera
                        // screen.
                        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
                            AdsManager_AppOpen.permissionRequest = true
                            ActivityCompat.requestPermissions(this, arrayOf("android.permission.READ_MEDIA_IMAGES"), 1)
                        } else {
                            startActivity(Intent(this, CameraActivity::class.java))
                        }
                    }
                } else {
                    AdsManager_AppOpen.permissionRequest = true
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 2)
                }
            }
        }
        binding.icNew1.clickWithDebounce {
            showInter {
                // A denied gallery request uses STORAGE_PERMISSION_CODE, so a later grant reloads
                // the styles rather than opening the gallery.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                        launchGallery()
                    } else {
                        AdsManager_AppOpen.permissionRequest = true
                        ActivityCompat.requestPermissions(this, arrayOf("android.permission.READ_MEDIA_IMAGES"),
                            STORAGE_PERMISSION_CODE)
                    }
                } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    launchGallery()
                } else {
                    AdsManager_AppOpen.permissionRequest = true
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        STORAGE_PERMISSION_CODE)
                }
            }
        }
        binding.icSave.clickWithDebounce {
            // Below Q, writing to the public Pictures folder needs WRITE_EXTERNAL_STORAGE. From Q
            // on, the bitmap goes to exportMediaContentResolver with no check here.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ) {
                    AdsManager_AppOpen.permissionRequest = true
                    ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1)
                    return@clickWithDebounce
                }
                saveFileBelowQ()
            } else {
                bitmap?.let { exportMediaContentResolver(it, this) }
            }
        }
        // Unlike the `generate` button, this one calls generateImage even while processing, which
        // replays the progress animation.
        binding.generate1.clickWithDebounce {
            generateImage()
        }
        binding.generate.clickWithDebounce {
            if (!isProcessing) {
                generateImage()
            }
        }

        if (intent.extras != null) {
            val stylestring = intent.getStringExtra("style")
            // Gson maps the JSON onto Items and throws on malformed JSON; a missing extra leaves
            // `style` null.
            val style = stylestring?.let {
                Gson().fromJson(
                    it,
                    Items::class.java
                )
            }
            if (style != null) {
                // On a fresh start `isSelected` is false, so `oldStyle` takes the intent style.
                // The label pads the name with two spaces on each side.
                if (!isSelected) {
                    oldStyle = style
                }
                binding.tvStyle.text = "  " + oldStyle?.name + "  "
            }

            if (intent.extras!!.containsKey("byteArrayExtra")) {
                val byteArray = intent.getByteArrayExtra("byteArrayExtra")!!
                // decodeByteArray returns null for bytes it cannot decode, which leaves saving
                // disabled.
                bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                // The in-memory bitmap is shown without memory or disk caching. It is
                // center-cropped with corners rounded to the 20sdp dimension.
                Glide.with(this)
                    .load(bitmap)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(RequestOptions().transform(CenterCrop(),
                        RoundedCorners(binding.imageView.resources.getDimension(com.intuit.sdp.R.dimen._20sdp).toInt())))
                    .into(binding.imageView)
            }
            if (intent.extras!!.containsKey("crop_path")) {
                val str: String? = intent.extras?.getString("crop_path")
                // `str!!` throws if "crop_path" is present but maps to null.
                uri = Uri.fromFile(File(str!!))
            }
        }
        // Runs on every creation whether or not permissions are granted, because it only reads the
        // database.
        setupAdapter()
    }

    private fun generateImage() {
        if (uri == null) {
            Toast.makeText(this, "Please Select Image :)", Toast.LENGTH_SHORT).show()
        } else if (loadingStatus != 1) {
            // Only the progress views and animation change here; generation is not started in this
            // class.
            binding.ivRoundPr.isVisible = true
            isProcessing = true
            binding.llProgress.isVisible = true
            binding.animationView.isVisible = true
            binding.animationView.playAnimation()
        }
    }

    private fun saveFileBelowQ() {
        // The write runs on the IO dispatcher, in a scope not tied to the activity, so it
        // continues even if the activity finishes.
        CoroutineScope(Dispatchers.IO).launch {
            val image = bitmap ?: return@launch
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            directory.mkdirs()
            // A millisecond timestamp keeps file names distinct for saves at least one millisecond
            // apart.
            val file = File(directory, "IMG_${System.currentTimeMillis()}.jpg")
            // JPEG quality 100 is the maximum. `use` closes the stream even when compress throws.
            FileOutputStream(file).use { image.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // `== true` treats a null result the same as false, so the video icons and ad texts stay
        // hidden.
        if (checkMainStatus(this) == true) {
            binding.ivVideo.isVisible = true
            binding.ivVideo1.isVisible = true
            binding.txtadstext1.isVisible = true
            binding.txtadstext.isVisible = true
        } else {
            binding.ivVideo.isVisible = false
            binding.ivVideo1.isVisible = false
            binding.txtadstext1.isVisible = false
            binding.txtadstext.isVisible = false
        }

        if (AdsManager_AppOpen.permissionRequest) {
            Handler(Looper.getMainLooper()).postDelayed({
                AdsManager_AppOpen.permissionRequest = false
            }, 700)
        }
        // Coming back from Settings with the permission still denied, the flag is reset first,
        // because permissionDialog does nothing while it is true.
        if (isDialogVisible) {
            if (ContextCompat.checkSelfPermission(this,
                    readImagesPermission) == PackageManager.PERMISSION_DENIED
            ) {
                AdsManager_AppOpen.permissionRequest = true
                isDialogVisible = false
                permissionDialog()
            } else {
                setupAdapter()
            }
        }
        checkRefreshBanner(binding.lyBanner.bannerAdHolder) {
            showbannerCommon(binding.lyBanner.bannerAdHolder)
        }
    }

    private fun setupAdapter() {
        // The query runs on the caller's thread, which is the main thread in every call shown
        // here.
        styleList = aiDataBase?.styleRecordsDao()?.data
        if (!styleList.isNullOrEmpty()) {
            // launch on Dispatchers.Main posts loadStyles, so it runs after the current callback
            // returns, not inline.
            CoroutineScope(Dispatchers.Main).launch {
                loadStyles(this@PreviewActivity)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.finalCl.isVisible = false
        isSelected=false
    }

    override fun onBackPressed() {
        // While processing, the back press is swallowed entirely; otherwise navigation goes
        // through showInter.
        if (!isProcessing) {
            showInter {
                super.onBackPressed()
            }
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted request delivers no results
        if (requestCode == STORAGE_PERMISSION_CODE && grantResults.isNotEmpty()) {
            // Only the first permission in the request decides the outcome.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupAdapter()
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    permissionDialog()
                }
            }
        }
    }


    fun permissionDialog() {
        // The guard stops dialogs from stacking; the flag stays true until onResume resets it.
        if (!isDialogVisible) {
            permissionDialog = MaterialAlertDialogBuilder(ContextThemeWrapper(this, R.style.materialDialog))
                .setIcon(ContextCompat.getDrawable(this, R.drawable.grey_stroke))
                .setTitle("Storage Permission")
                .setMessage("Please grant Storage permission from App Settings")
                .setCancelable(false)
                .setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                    // Cancelling closes this screen, because it cannot list styles without the
                    // permission.
                    finish()
                }
                .setPositiveButton("Yes") { dialog, _ ->
                    dialog.dismiss()
                    // Opens this package's App Settings page. When the user comes back, onResume
                    // runs the permission check again because `isDialogVisible` is still true.
                    startActivity(Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        addCategory(Intent.CATEGORY_DEFAULT)
                        data = Uri.parse("package:$packageName")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    })
                }.apply {
                    show()
                }
            isDialogVisible = true
        }
    }

    /**
     * Registered in a property initializer, before onCreate, as the Activity Result API requires.
     * A result updates `style` and the label but leaves `oldStyle` unchanged.
     */
    private val styleForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val styleString = result.data?.getStringExtra("style")
            style = styleString?.let { Gson().fromJson(it, Items::class.java) }
            isSelected = true
            binding.tvStyle.text = "  " + style?.name + "  "
        }
    }

   
}
