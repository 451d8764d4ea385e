/*
 * Hosts a crop screen built around a CropImageView. onCreate loads an image from either an
 * imageUri extra or an AI_temp_path file, the ratio buttons in onCropClick reshape the crop frame,
 * and the crop buttons ask for an asynchronous crop. The finished CropResult arrives through
 * onCropImageComplete, or through onActivityResult for request code 203, and goes to
 * handleCropResult. That method can mask the image to an oval, writes it as a PNG under the app's
 * files directory, and passes the file path on according to isFrom. setRatioButtonBg keeps the
 * highlighted ratio button matched to the chosen ratio.
 */
package com.bridazo.gardenphoto.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.crop.CropImage
import com.bridazo.gardenphoto.crop.CropImageView
import com.bridazo.gardenphoto.crop.CropImageView.CropResult
import com.bridazo.gardenphoto.crop.CropImageView.CropShape
import com.bridazo.gardenphoto.crop.CropImageView.Guidelines
import com.bridazo.gardenphoto.crop.CropImageView.OnCropImageCompleteListener
import com.bridazo.gardenphoto.crop.CropImageView.OnSetImageUriCompleteListener
import com.bridazo.gardenphoto.sdkAds.showbannerCommon
import com.bridazo.gardenphoto.sdkAds.showInter

import java.io.File
import java.io.FileOutputStream

class CropActivity : AppCompatActivity(), OnSetImageUriCompleteListener, OnCropImageCompleteListener {
    /**
     * Number of ratio buttons; it sizes ratioButtonArray and bounds the reset loop, so indexes 0
     * to 11 are valid.
     */
    val RATIO_BUTTON_SIZE = 12
    var tvFree: TextView?= null
    /**
     * Stays null until the first setRatioButtonBg call fills it. Slot order must match the indexes
     * that onCropClick passes.
     */
    var ratioButtonArray: Array<AppCompatImageView?>? = null
    /**
     * Simple class name of the calling screen, compared in handleCropResult to decide whether to
     * start PromptActivity or return a result.
     */
    var isFrom: String? = null
    lateinit var mCropImageView: CropImageView

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop)
        val bannerAdHolder = findViewById<LinearLayout>(R.id.bannerAdHolder)
        showbannerCommon(this, bannerAdHolder!!)
        tvFree = findViewById<TextView>(R.id.tvFree);
        mCropImageView = findViewById<View>(R.id.cropImageView) as CropImageView
        mCropImageView.setOnSetImageUriCompleteListener(this)
        mCropImageView.setOnCropImageCompleteListener(this)
        mCropImageView.setGuidelines(Guidelines.ON_TOUCH)
        mCropImageView.setCropShape(CropShape.RECTANGLE)
        // These are defaults: 1:1 and unlocked. The imageUri branch below replaces them with the
        // caller's locked x:y ratio.
        mCropImageView.setAspectRatio(1, 1)
        mCropImageView.setFixedAspectRatio(false)
        mCropImageView.setScaleType(CropImageView.ScaleType.CENTER)

        // An imageUri extra means the caller chose the ratio through x and y, each defaulting to
        // 1. For example, x=4 and y=3 locks the frame to 4:3.
        if (intent.extras != null && intent.extras!!.containsKey("imageUri")) {
            val imageUri = Uri.parse(intent.extras?.getString("imageUri"))
            isFrom = intent.getStringExtra("isFrom")


            mCropImageView.setImageUriAsync(imageUri)
            mCropImageView.setCropRect(Rect(100, 100, 100, 100))
            mCropImageView.setAspectRatio(
                intent.getIntExtra("x",1), intent.getIntExtra("y",1)
            )
            mCropImageView.setFixedAspectRatio(true)

        }else{
            // Without an imageUri extra, AI_temp_path is required; if it is missing, the !! throws
            // NullPointerException and onCreate fails.
            val tempPath = intent.getStringExtra("AI_temp_path")!!
            val imageUri =  Uri.fromFile(File(tempPath))
            mCropImageView.setImageUriAsync(imageUri)
            mCropImageView.setCropRect(Rect(100, 100, 100, 100))
        }
    }

    /**
     * The shared end point for both result paths. On success it writes one PNG and navigates; on
     * error it only shows a toast and the screen stays open.
     */
    fun handleCropResult(result: CropResult) {
        val error = result.mError
        if (error == null) {
            var bitmap: Bitmap? = null
            // Masking runs only when the view's crop shape is OVAL; otherwise bitmap stays null
            // and the unmasked result is saved.
            if (mCropImageView.cropShape === CropShape.OVAL) {
                val sourceBitmap: Bitmap = result.mBitmap!!
                // Create an empty bitmap the same size as the original
                val outputBitmap = Bitmap.createBitmap(
                    sourceBitmap.width, sourceBitmap.height,
                    Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(outputBitmap)
                val paint = Paint()
                paint.isAntiAlias = true

                // Clear the canvas and draw the oval mask
                canvas.drawARGB(0, 0, 0, 0)
                paint.color = -0xbdbdbe

                val rectF = RectF(0f, 0f, sourceBitmap.width.toFloat(), sourceBitmap.height.toFloat())
                // The oval's alpha becomes the mask: pixels inside it are opaque, while the
                // cleared corners stay fully transparent.
                canvas.drawOval(rectF, paint)

                // SRC_IN keeps source pixels only where the destination already has alpha, so the
                // photo shows through the oval alone.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(sourceBitmap, 0f, 0f, paint)
                // After this the original result bitmap is unusable. That is safe only because
                // finalBitmap falls back to result.mBitmap when bitmap is null, which is the
                // non-oval case.
                sourceBitmap.recycle()

                // Use the masked bitmap in place of the original
                bitmap = outputBitmap
            }
            val photosDir = File("$filesDir/" + "crop_img" + "/")
            if (!photosDir.exists()) photosDir.mkdirs()

            // The name is fixed, so each crop overwrites the previous AI_crop.png in the crop_img
            // directory.
            val dest = File("$photosDir/" + "AI_crop.png")
            try {
                val out = FileOutputStream(dest)
                var finalBitmap = bitmap
                if (finalBitmap == null) {
                    finalBitmap = result.mBitmap
                }
                // PNG is lossless, so the quality argument of 50 does not reduce the saved image.
                finalBitmap!!.compress(Bitmap.CompressFormat.PNG, 50, out)

                out.close()
                // Navigation happens only when showInter invokes this block, not immediately after
                // the file is written.
                showInter{
                    // isFrom is matched against the simple class name; for example, the class name
                    // ending in ".MainActivity" gives "MainActivity". If isFrom matches neither
                    // name, including when it is null, the block neither navigates nor finishes.
                    if (isFrom.equals(MainActivity::class.java.name.substringAfterLast("."))){
                        startActivity(Intent(this, PromptActivity::class.java).putExtra("crop_path", dest.absolutePath))
                        finish()
                    }else if (isFrom.equals(PromptActivity::class.java.name.substringAfterLast("."))){
                        setResult(RESULT_OK, Intent().putExtra("crop_path", dest.absolutePath))
                        finish()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "Image crop failed: " + e.message, Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(this, "Image crop failed: " + error.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Dispatches by view id. Each ratio button sets and locks its ratio, then highlights its own
     * slot in ratioButtonArray. The free button keeps the 1:1 value but unlocks it, so the frame
     * can be dragged to any shape.
     */
    fun onCropClick(view: View){
        when (view.id) {
            R.id.button11 -> {
                mCropImageView.setAspectRatio(1, 1)
                mCropImageView.setFixedAspectRatio(true)
                setRatioButtonBg(0)
            }
            R.id.button21 -> {
                mCropImageView.setAspectRatio(2, 1)
                mCropImageView.setFixedAspectRatio(true)
                setRatioButtonBg(1)
            }
            R.id.button12 -> {
                mCropImageView.setAspectRatio(1, 2)
                mCropImageView.setFixedAspectRatio(true)
                setRatioButtonBg(2)
            }
            R.id.button32 -> {
                mCropImageView.setAspectRatio(3, 2)
                mCropImageView.setFixedAspectRatio(true)
                setRatioButtonBg(3)
            }
            R.id.button23 -> {
                mCropImageView.setAspectRatio(2, 3)
                mCropImageView.setFixedAspectRatio(true)
                setRatioButtonBg(4)
            }
            R.id.button43 -> {
                mCropImageView.setAspectRatio(4, 3)
                mCropImageView.setFixedAspectRatio(true)
                setRatioButtonBg(5)
            }
            R.id.button34 -> {
                mCropImageView.setAspectRatio(3, 4)
                mCropImageView.setFixedAspectRatio(true)
                setRatioButtonBg(6)
            }
            R.id.button45 -> {
                mCropImageView.setAspectRatio(4, 5)
                mCropImageView.setFixedAspectRatio(true)
                setRatioButtonBg(7)
            }
            R.id.button57 -> {
                mCropImageView.setAspectRatio(5, 7)
                mCropImageView.setFixedAspectRatio(true)
                setRatioButtonBg(8)
            }
            R.id.button169 -> {
                mCropImageView.setAspectRatio(16, 9)
                mCropImageView.setFixedAspectRatio(true)
                setRatioButtonBg(9)
            }
            R.id.button916 -> {
                mCropImageView.setAspectRatio(9, 16)
                mCropImageView.setFixedAspectRatio(true)
                setRatioButtonBg(10)
            }
            R.id.buttonfree -> {
                mCropImageView.setAspectRatio(1, 1)
                mCropImageView.setFixedAspectRatio(false)
                setRatioButtonBg(11)
            }
            // Cancel and back both return RESULT_CANCELED with an empty Intent, so the caller
            // receives no crop_path.
            R.id.button_cancel_crop_image, R.id.button_back -> {
                setResult(
                    RESULT_CANCELED,
                    Intent()
                )
                finish()
            }
            // The crop is asynchronous; its result comes back through onCropImageComplete.
            R.id.button_crop_image,R.id.button_crop_done -> cropImage()

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 203) {
            // Both data and the CROP_IMAGE_EXTRA_RESULT extra must be present, or the !! throws.
            // The ActivityResult is used directly as a CropResult.
            val result: CropResult = data?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")!!
            handleCropResult(result)
        }
    }

    override fun onCropImageComplete(view: CropImageView, result: CropResult) {
        handleCropResult(result)
    }

    private fun cropImage() {
        mCropImageView.getCroppedImageAsync()
    }

    /**
     * Highlights slot i in green after resetting every button to the default colour; i must be
     * between 0 and 11, or indexing throws.
     */
    fun setRatioButtonBg(i:Int){
        if (ratioButtonArray == null) {
            ratioButtonArray = arrayOfNulls(RATIO_BUTTON_SIZE)
            ratioButtonArray!![0] = findViewById(R.id.button11)
            ratioButtonArray!![1] = findViewById(R.id.button21)
            ratioButtonArray!![2] = findViewById(R.id.button12)
            ratioButtonArray!![3] = findViewById(R.id.button32)
            ratioButtonArray!![4] = findViewById(R.id.button23)
            ratioButtonArray!![5] = findViewById(R.id.button43)
            ratioButtonArray!![6] = findViewById(R.id.button34)
            ratioButtonArray!![7] = findViewById(R.id.button45)
            ratioButtonArray!![8] = findViewById(R.id.button57)
            ratioButtonArray!![9] = findViewById(R.id.button169)
            ratioButtonArray!![10] = findViewById(R.id.button916)
            ratioButtonArray!![11] = findViewById(R.id.buttonfree)
        }

        for (slot in 0..<RATIO_BUTTON_SIZE) {
            // The free label is reset along with the buttons, so it turns green again only when
            // the free slot is chosen.
            tvFree?.setTextColor(ContextCompat.getColor(this,R.color.default_selection))
            ratioButtonArray!![slot]?.setColorFilter(
                ContextCompat.getColor(this,R.color.default_selection),
                PorterDuff.Mode.SRC_IN
            )
        }
        // Only the free slot also has a text label, so selecting slot 11 turns tvFree green as
        // well as the button icon.
        if (ratioButtonArray!![i] == ratioButtonArray!![11])
            tvFree?.setTextColor(ContextCompat.getColor(baseContext,R.color.green))
        ratioButtonArray!![i]?.setColorFilter(
            ContextCompat.getColor(baseContext,R.color.green),
            PorterDuff.Mode.SRC_IN
        )
    }

}
