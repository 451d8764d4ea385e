/*
 * Shows the device's image folder names as tabs over a view pager, with banner and interstitial
 * ads unless the user is prime. onViewCreated sets up the ads and back button, builds listFolder
 * from a MediaStore query, asks for storage permission when that list comes back empty, then
 * attaches a TabAdapter over listFolder and labels each tab from it. getFolderName reads the rows
 * from getFolderCursor. onResume refills listFolder while it is still empty and tells the pager
 * adapter to refresh.
 */
package com.bridazo.gardenphoto.gallery

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.database.CursorIndexOutOfBoundsException
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.advertisements.InterstitialOnClick
import com.bridazo.gardenphoto.databinding.GalleryPagerFragmentBinding
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.ui.activity.RootActivity
import com.bridazo.gardenphoto.utils.IsPrimeToonPik
import com.bridazo.gardenphoto.utils.IsPrimeToonPikIsFree
import com.bridazo.gardenphoto.utils.Utility
import com.bridazo.gardenphoto.utils.appAdsId
import kotlinx.coroutines.runBlocking

class GalleryPickerFragment : Fragment() {
    private lateinit var galleryPagerFragmentBinding: GalleryPagerFragmentBinding
    var photoListFragment: PhotoListFragment? = null
    /**
     * Holds "All" followed by distinct image bucket names; it feeds both the TabAdapter and the
     * tab titles.
     */
    var listFolder: ArrayList<String> = arrayListOf()


    /**
     * Runs the action only if at least debounceTime ms have passed since the last accepted click,
     * e.g. with 600 ms, clicks at 1000 and 1400 run once, and a third at 1700 runs again.
     */
    fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
        this.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime)
                    return
                else
                    action()
                // Set only after an accepted click, so ignored taps do not extend the window.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        galleryPagerFragmentBinding =
            GalleryPagerFragmentBinding.inflate(inflater, container, false)
        return galleryPagerFragmentBinding.root
    }


    override fun onResume() {
        super.onResume()
        // Covers the case where permission was missing at view creation: the list is filled in
        // place and the adapter is told its data changed.
        if (listFolder.size == 0) {
            listFolder.addAll(getFolderName(requireActivity()))
            galleryPagerFragmentBinding.viewpager.adapter?.notifyDataSetChanged()
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        /*Load Ads*/
        if (IsPrimeToonPikIsFree == IsPrimeToonPik.IS_PRIME) {
            galleryPagerFragmentBinding.linearBannerAds.visibility = View.GONE
        } else {
            val activity = requireActivity() as RootActivity
            val data = appRoomConfig?.adsMainDataDao()?.getEnable("banner_common")
            // A stored flag of 1 for "banner_common" turns the banner on; any other value,
            // including null, hides the container.
            if (data == 1) {
                activity.loadingBannerAds(
                    galleryPagerFragmentBinding.linearBannerAds,
                    false,
                    appAdsId(requireActivity(), "banner_common")
                )
            } else {
                this.view!!.findViewById<LinearLayout>(R.id.linearBannerAds).visibility = View.GONE
            }
            (this.activity as GalleryPickerActivity).showFacebookAds()
        }

        galleryPagerFragmentBinding.layHeader.txtHeader.text = "Select Image"
        galleryPagerFragmentBinding.layHeader.ivBack.clickWithDebounce(action = {
            if (IsPrimeToonPikIsFree == IsPrimeToonPik.IS_PRIME) {
                // Prime users leave without an interstitial.
                requireActivity().onBackPressed()
            } else {
                (activity as GalleryPickerActivity).showAds(object : InterstitialOnClick {
                    // Once the interstitial flow ends, the next full-screen ad is queued before
                    // going back.
                    override fun onNextActivity() {
                        (activity as GalleryPickerActivity).fullScreenAdsLoading(
                            appAdsId(activity as GalleryPickerActivity, "full_common"),
                            "full_common"
                        )
                        requireActivity().onBackPressed()
                    }
                })
            }
        })
        photoListFragment = PhotoListFragment()


        // Keeps an existing list on view recreation and queries only when nothing was loaded yet.
        if (listFolder.size == 0) {
            listFolder = getFolderName(requireActivity())
        }
        // Without the storage permission the list is empty; once granted, onResume fills it.
        if (listFolder.size == 0) {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
        }
        // The adapter stays null when the fragment has no context, leaving the pager empty.
        val tabAdapter = context?.let {
            TabAdapter(this, listFolder)
        }
        galleryPagerFragmentBinding.viewpager.adapter = tabAdapter
        // autoRefresh is true, so tabs are rebuilt when the adapter reports data changes, such as
        // the refresh in onResume; smooth scrolling on tab taps is off.
        TabLayoutMediator(
            galleryPagerFragmentBinding.tabLayout,
            galleryPagerFragmentBinding.viewpager,
            true,
            false
        ) { tab: TabLayout.Tab, position: Int ->
            try {
                // Errors such as a position beyond the list are swallowed, leaving that tab
                // untitled.
                tab.text = listFolder[position]
            } catch (e: Exception) {
            }
        }.attach()
    }

    fun getFolderCursor(context: Context): Cursor? {
        val uri = if (isQPlus()) MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL) else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val projections = arrayOf(
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.SIZE
        )

        // No selection, so every image is returned, newest modified first; folders therefore
        // appear in order of their most recently modified image.
        return context.contentResolver.query(
            uri,
            projections,
            null,
            null,
            "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
        )
    }

    fun getFolderName(context: Context): ArrayList<String> {
        val folderNames = arrayListOf<String>()

        // Without both permissions the result is empty, not even "All", which is what makes
        // onViewCreated request them.
        if (Utility.hasPermissions(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            folderNames.add("All")
            runBlocking {
                val cursor = getFolderCursor(context)
                // An empty or null cursor yields just ["All"].
                if (cursor != null && cursor.count > 0) {
                    val bucketName =
                        cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                    // The loop reads before moving the cursor, so the first pass at position -1
                    // throws and is caught; moveToNext then visits every row, adding each bucket
                    // name once.
                    do {
                        try {
                            if (!folderNames.contains(cursor.getString(bucketName)))
                                folderNames.add(cursor.getString(bucketName))
                        } catch (e: CursorIndexOutOfBoundsException) {
                            // silent exception
                        }
                    } while (cursor.moveToNext())
                }
                cursor?.close()
                // The block's value is not used; folderNames is filled in place and returned
                // below.
                folderNames
            }
        }

        return folderNames
    }

}
