/*
 * A ViewPager over imageList, opened at the entry whose uri string equals the "iimage" extra. A
 * banner is loaded only for users who are not prime and only when the banner_common placement is
 * enabled. share and deleteCurrent both act on the pager's current item. deleteCurrent shrinks
 * imageList, refreshes the pager, and finishes the screen once the list is empty.
 */
package com.bridazo.gardenphoto.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.bridazo.gardenphoto.adapter.DownloadPreviewAdapter
import com.bridazo.gardenphoto.databinding.ActivityDownloadimagepreviewBinding
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.model.Gallery
import com.bridazo.gardenphoto.utils.IsPrimeToonPik
import com.bridazo.gardenphoto.utils.IsPrimeToonPikIsFree
import com.bridazo.gardenphoto.utils.appAdsId

/**
 * Full-screen pager over the saved pictures ("image_list"), opened at the tapped one ("iimage").
 * Share, the per-app share buttons and delete act on the picture on screen.
 */
class DownloadImagePreview : RootActivity() {
    private lateinit var binding: ActivityDownloadimagepreviewBinding
    private var imageList = ArrayList<Gallery>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadimagepreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // getEnable gives null for an unknown placement, and a null config makes the whole chain
        // null; null == 1 is false, so the banner view is hidden in those cases.
        if (IsPrimeToonPikIsFree != IsPrimeToonPik.IS_PRIME &&
            appRoomConfig?.adsMainDataDao()?.getEnable("banner_common") == 1
        ) {
            loadingBannerAds(binding.linearBannerAds, false, appAdsId(this, "banner_common"))
        } else {
            binding.linearBannerAds.visibility = View.GONE
        }

        binding.layHeader.txtHeader.text = "My Collection"
        binding.layHeader.ivBack.clickWithDebounce { onBackPressed() }

        // A missing extra leaves an empty list; the pager then has no pages, and share and delete
        // return early.
        imageList = intent.getParcelableArrayListExtra<Gallery>("image_list") ?: ArrayList()
        binding.viewPager.adapter = DownloadPreviewAdapter(supportFragmentManager, imageList)
        // indexOfFirst gives -1 when no uri matches or the extra is absent, and coerceAtLeast
        // turns that into page 0.
        val start = imageList.indexOfFirst { it.uri.toString() == intent.getStringExtra("iimage") }
        binding.viewPager.currentItem = start.coerceAtLeast(0)

        binding.layShare.clickWithDebounce { share(null) }
        binding.layWhatsapp.clickWithDebounce { share("com.whatsapp") }
        binding.layInstagram.clickWithDebounce { share("com.instagram.android") }
        binding.layFacebook.clickWithDebounce { share("com.facebook.katana") }
        binding.layDelete.clickWithDebounce { deleteCurrent() }
    }

    private fun share(appPackage: String?) {
        val current = imageList.getOrNull(binding.viewPager.currentItem) ?: return
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, current.uri)
            // Lets the receiving app read the content uri without holding its own storage
            // permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            // With no package, the system chooser is shown. With a package, the intent goes
            // straight to that app, and ActivityNotFoundException is thrown when that app is
            // absent, which the catch below handles.
            startActivity(if (appPackage == null) Intent.createChooser(send, "Share Via") else send.setPackage(appPackage))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "The app is not installed", Toast.LENGTH_SHORT).show()
        }
    }

    private fun deleteCurrent() {
        val position = binding.viewPager.currentItem
        val current = imageList.getOrNull(position) ?: return
        // A null uri skips the delete, but the entry is still removed from the list; if delete
        // throws, the list stays unchanged.
        current.uri?.let { contentResolver.delete(it, null, null) }
        imageList.removeAt(position)
        // Removing the last picture closes the screen rather than leaving an empty pager.
        if (imageList.isEmpty()) {
            finish()
        } else {
            binding.viewPager.adapter?.notifyDataSetChanged()
        }
    }
}
