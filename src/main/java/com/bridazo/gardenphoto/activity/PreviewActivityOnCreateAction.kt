/*
 * Runs one of several preview-screen actions, chosen by an integer kind and passed around as a
 * no-argument function object. Kind 1 starts image generation: it locks the UI, shows progress,
 * builds signed headers and a multipart form from stored settings and the activity's image file,
 * then enqueues the call from an IO coroutine. Even kinds 4 to 14 wrap the next lower odd kind in
 * a new instance and hand it to showInter. The remaining kinds navigate, return results, save,
 * regenerate or show a banner.
 */
package com.bridazo.gardenphoto.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bridazo.gardenphoto.database.aiDataBase
import com.bridazo.gardenphoto.sdkAds.showInter
import com.bridazo.gardenphoto.sdkAds.showbannerCommon
import com.bridazo.gardenphoto.utility.GenerateImage
import com.bridazo.gardenphoto.utility.RSA
import com.bridazo.gardenphoto.utility.disableClicksForViewGroup
import com.bridazo.gardenphoto.utility.enableClicksForViewGroup
import com.bridazo.gardenphoto.utility.getRestClientForPrompt
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class PreviewActivityOnCreateAction(private val activity: PreviewActivity,private val kind: Int): () -> Unit{
    override fun invoke() {
        when (kind) {
            0->{
                activity.startActivity(
                    Intent(
                        activity,
                        PremiumActivity::class.java
                    )
                )

            }1->{
                // Clicks under rootView are disabled from here on; in this code only the catch
                // branch below enables them again.
                activity.disableClicksForViewGroup(activity.binding.rootView)
                activity.binding.ivRoundPr.visibility = View.GONE
                activity.loadingStatus = 1
                activity.loadingStatus = 0
                activity.binding.llProgress.visibility = View.VISIBLE
                activity.showbannerCommon(activity.binding.lyBanner2.dataRepository as LinearLayout)
                activity.binding.llProgress.visibility = View.VISIBLE

                activity.binding.animationView.playAnimation()
                // The bitmap is shown as a rounded, center-cropped thumbnail with memory and disk
                // caching turned off.
                Glide.with(activity)
                    .load(activity.bitmap)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(
                        RequestOptions().transform(
                            CenterCrop(),
                            RoundedCorners(activity.binding.icImage.resources.getDimension(com.intuit.sdp.R.dimen._20sdp).toInt())
                        )
                    )
                    .into(activity.binding.icImage)
                // Settings rows 6, 7 and 5 give the header values and the key passed to
                // RSA.encryptByPublic; if row 6 or 7 is missing, the !! throws here before any
                // request is built.
                val keyId = aiDataBase?.adsAppSettingsDao()?.getAdsAppSettingsMyData(6)!!
                val appName = aiDataBase?.adsAppSettingsDao()?.getAdsAppSettingsMyData(7)!!
                // One timestamp feeds both the signed text and the timestamp header: with 1000 and
                // key id k1, the text signed is "1000@@@k1" and the header sent is "1000".
                val currentTimeMillis = System.currentTimeMillis()
                val appData = aiDataBase?.adsAppSettingsDao()?.getAdsAppSettingsMyData(5)
                // signature is the encrypted "<timestamp>@@@<keyId>" with line breaks stripped
                val xApiSignatureValue =
                    RSA.encryptByPublic("$currentTimeMillis@@@$keyId", appData).replace("\n", "")
                val map = hashMapOf<String, String>().apply {
                    this["x-api-signature"] = xApiSignatureValue
                    this["x-api-timestamp"] = currentTimeMillis.toString()

                    this["x-api-keyid"] = keyId
                    this["App-name"] = appName
                }

                // A style the user chose wins; otherwise a random styleList entry is used, and if
                // both are null the !! on the next line throws.
                val style = activity.style ?: activity.styleList?.random()
                val styleId = style?.id!!
                val filePath: String = activity.uri!!.path!!

                val file = File(filePath)
                val requestFile: RequestBody =
                    file.asRequestBody("image/*".toMediaTypeOrNull())

                val body = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("str", "")
                    .addFormDataPart("styleId", styleId)
                    .addFormDataPart("prompt", "")
                    .addFormDataPart("", file.name, requestFile)
                    .build()


                // isProcessing is raised before the coroutine starts; in this code it is lowered
                // only when generateImage or enqueue throws.
                activity.isProcessing = true
                CoroutineScope(Dispatchers.IO).launch {
                    // Row 3 is read on the IO thread and supplies the value given to
                    // getRestClientForPrompt.
                    val promptApi =
                        aiDataBase?.adsAppSettingsDao()?.getAdsAppSettingsMyData(3) ?: ""
                    val api =
                        getRestClientForPrompt(promptApi)!!
                            .create(GenerateImage::class.java)
                    // enqueue returns at once and passes the response to SplashCallAPICallback
                    // with this activity and style, so the catch sees only exceptions thrown by
                    // generateImage or enqueue themselves.
                    try {
                        api.generateImage(
                            map,
                            body
                        ).enqueue(SplashCallAPICallback(1,activity,style))

                    } catch (e: Exception) {
                        activity.isProcessing = false
                        activity.runOnUiThread {
                            Toast.makeText(activity, "Something Went Wrong", Toast.LENGTH_SHORT).show()
                            activity.binding.llProgress.visibility = View.GONE
                            activity.enableClicksForViewGroup(activity.binding.rootView)
                        }
                    }
                }
            }
            2->{
                // default back handling of the superclass
                activity.onBackPressedDispatcher.onBackPressed()
            }
            3->{
                // isFrom carries the activity's short class name: a local name such as
                // activity.PreviewActivity becomes PreviewActivity.
                activity.styleForResult.launch(
                    Intent(
                        activity,
                        StyleActivity::class.java
                    ).putExtra("isFrom", activity.localClassName.substringAfterLast('.'))
                )

            }
            4->{
                // Each even kind from 4 to 14 gives showInter a new action of the odd kind just
                // below it: 4 leads to 3, and 14 leads to 13.
                activity.showInter(PreviewActivityOnCreateAction(activity,3))

            }5->{
                activity.startActivity(
                    Intent(
                        activity,
                        GalleryActivity::class.java
                    )
                )
                activity.finish()
            }


            6->{
                activity.showInter(PreviewActivityOnCreateAction(activity,5))

            }7->{
                // NEW_TASK with CLEAR_TOP brings MainActivity forward, and finishAffinity then
                // closes this activity and those below it in its task.
                activity.startActivity(
                    Intent(
                        activity,
                        MainActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                activity.finishAffinity()
            }

            8->{
                activity.showInter(PreviewActivityOnCreateAction(activity,7))

            }9->{
                // Kinds 9 and 11 both return RESULT_OK with isNew set to true before finishing.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("isNew", true))
                activity.finish()
            }
            10->{
                activity.showInter(PreviewActivityOnCreateAction(activity,9))

            }11->{
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("isNew", true))
                activity.finish()
            }
            12->{
                activity.showInter(PreviewActivityOnCreateAction(activity,11))

            }13->{
                activity.saveFileInPicturesDirectory()
            }
            14->{
                activity.showInter(PreviewActivityOnCreateAction(activity,13))

            }15->{
                activity.generateImage()
            }
            16->{
                activity.generateImage()

            }
            else->{
                // A kind not listed, such as 17, only loads the common banner into lyBanner, not
                // lyBanner2.
                activity.showbannerCommon(activity.binding.lyBanner.dataRepository as LinearLayout)

            }
        }

    }
}
