/*
 * Shows device images from MediaStore in a four-column grid, filtered by a folder name, and loads
 * them in pages as the user scrolls to the end. One cursor per folder is opened and kept; each
 * page reads rows starting at the adapter's current item count on an IO coroutine, then appends
 * them to the adapter on the UI thread. The isLoadingPage flag is set before a page starts and
 * cleared only in that UI step, so pages run one at a time. Tapping an image opens CropActivity,
 * either directly or after an ad, depending on IsPrimeToonPikIsFree.
 */
package com.bridazo.gardenphoto.gallery

import android.content.Intent
import android.database.Cursor
import android.content.ContentUris
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.BaseColumns._ID
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bridazo.gardenphoto.advertisements.InterstitialOnClick
import com.bridazo.gardenphoto.advertisements.OnItemClick
import com.bridazo.gardenphoto.databinding.FragmentPhotoListBinding
import com.bridazo.gardenphoto.ui.activity.CropActivity
import com.bridazo.gardenphoto.utils.IsPrimeToonPik
import com.bridazo.gardenphoto.utils.IsPrimeToonPikIsFree
import com.bridazo.gardenphoto.utils.appAdsId
import com.bridazo.gardenphoto.utils.footSelectedImages
import com.bridazo.gardenphoto.utils.selectedImgUri

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch


import java.util.Objects

class PhotoListFragment : Fragment() {
    var folderName: String? = null
    var cursor: Cursor? = null
    private lateinit var fragmentPhotoListBinding: FragmentPhotoListBinding
    private var itemList: ArrayList<GalleryData> = ArrayList()

    var galleryAdapter: GalleryAdapter? = null
    /**
     * Page size. Because the end position is inclusive, a full page holds dataRange + 1 rows.
     */
    var dataRange = 50
    // True while a page is being read, so scroll events meanwhile start no second read of it.
    private var isLoadingPage = false

    /**
     * Closes any earlier cursor before opening the new one, so switching folders does not leave
     * the old query open.
     */
    fun getCursor(folder:String){
        if(cursor != null){
            cursor?.close()
            cursor = null
        }
        cursor = getImageCursor(folder)
    }

    fun getDataFromCursorByPagination() {
        if (isLoadingPage) return
        isLoadingPage = true
        // The cursor is opened lazily on the first page and reused for later pages, which read
        // further positions of the same query.
        if(cursor == null){
            getCursor(folderName!!)
        }
        GlobalScope.launch(Dispatchers.IO) {
            // A fresh list per page, so the UI step below appends only this page's rows.
            itemList = ArrayList()
            val startDataPos = galleryAdapter!!.itemCount
            // Inclusive last row to read. Example with 120 rows: start 0 gives end 50 (51 rows),
            // and start 51 gives end 101. Start 102 gives 102 + (120 - 102 - 1) = 119, so 18 rows
            // are read. Once start reaches 120, or the cursor is empty, the end falls below the
            // start and no rows are read.
            var endDataPos : Int = if((cursor?.count ?: 0) > (startDataPos + dataRange)){
                startDataPos + dataRange
            }else{
                startDataPos + ((cursor?.count ?: 0) - startDataPos - 1)
            }
            val idColumn = cursor!!.getColumnIndex(_ID)
            val orientationColumn = cursor!!.getColumnIndex(MediaStore.Images.Media.ORIENTATION)
            var dataPos = startDataPos
            // Walks from start to end inclusive, building one GalleryData per row from its _ID and
            // orientation. Its content URI is built from the same _ID.
            while (dataPos <= endDataPos){
                cursor?.moveToPosition(dataPos)
                val imageUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    cursor!!.getLong(idColumn)
                )
                val galleryData = GalleryData()
                galleryData.uri = imageUri.toString()
                galleryData.imageIdList = cursor!!.getLong(idColumn)
                galleryData.orientationList = cursor!!.getInt(orientationColumn)
                itemList.add(galleryData)
                if(dataPos == endDataPos){
                    break
                }else{
                    dataPos++
                }
            }
            // Adapter changes and the flag reset happen on the main thread, where RecyclerView
            // expects them.
            activity?.runOnUiThread {
                if(galleryAdapter != null){
                    galleryAdapter?.dataList?.addAll(itemList)
                    // A single item gets a plain change notice for position 0. Otherwise the rows
                    // this page added are notified as inserted.
                    if(galleryAdapter?.dataList?.size == 1){
                        galleryAdapter?.notifyItemChanged(0)
                    }else{
                        // Inserted range starts at the old item count, which is where this page's
                        // rows now sit.
                        galleryAdapter?.notifyItemRangeInserted(startDataPos, itemList.size)
                    }

                }
                isLoadingPage = false
            }
        }
    }

     /**
      * Queries MediaStore images sorted by DATE_MODIFIED, newest first. For "All" there is no
      * selection, so every image is returned. Any other name is matched as a substring, "%name%",
      * against RELATIVE_PATH on Android Q and later, or against the DATA file path before that.
      */
     fun getImageCursor(folder: String): Cursor? {
        val selection = StringBuilder()
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            selection.append(MediaStore.Images.Media.RELATIVE_PATH).append(" like ? ")
        } else {
            selection.append(MediaStore.Images.Media.DATA).append(" like ? ")
        }

        val projection = arrayOf(
            _ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.MediaColumns.SIZE,
            MediaStore.Images.Media.TITLE,
            MediaStore.Images.Media.ORIENTATION
        )
        return requireContext().contentResolver.query(
            if (isQPlus()) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            },
            projection, if (folder == "All") null else selection.toString(), if (folder != "All") arrayOf(
                '%'.toString() + folder + '%'
            ) else null,
            MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentPhotoListBinding =
            FragmentPhotoListBinding.inflate(layoutInflater, container, false)
        return fragmentPhotoListBinding.root
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        folderName = arguments?.getString("folder")
        // Setup runs 250 ms after the view is created. Any exception thrown during setup is caught
        // and ignored, which leaves the grid unset.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            try {
                fragmentPhotoListBinding.photoListView.layoutManager =
                    GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
                fragmentPhotoListBinding.progressPhoto.visibility = View.GONE
                galleryAdapter = GalleryAdapter(requireActivity(), object :OnItemClick{
                    // Both branches record the tapped image in footSelectedImages and
                    // selectedImgUri, then pass its URI to CropActivity as "imageUri". The
                    // non-IS_PRIME branch does this only from onNextActivity, after
                    // GalleryPickerActivity.showAds calls back.
                    override fun itemSelect(position1: GalleryData, i: Int) {
                        when (IsPrimeToonPikIsFree) {
                            IsPrimeToonPik.IS_PRIME -> {
                                footSelectedImages.add(position1)
                                selectedImgUri = position1.uri
                                val cropActivityIntent = Intent(activity, CropActivity::class.java)
                                cropActivityIntent.putExtra("imageUri", selectedImgUri)
                                startActivity(cropActivityIntent)
                            }
                            else -> {
                                Objects.requireNonNull(activity,"null cannot be cast to non-null type com.bridazo.gardenphoto.gallery.GalleryPickerActivity")
                                (activity as GalleryPickerActivity).showAds(object : InterstitialOnClick {
                                    override fun onNextActivity() {
                                        (activity as GalleryPickerActivity).fullScreenAdsLoading(appAdsId((activity as GalleryPickerActivity),"full_common"),"full_common")
                                        footSelectedImages.add(position1)
                                        selectedImgUri = position1.uri
                                        val cropActivityIntent =
                                            Intent(activity, CropActivity::class.java)
                                        cropActivityIntent.putExtra(
                                            "imageUri",
                                            selectedImgUri
                                        )
                                        startActivity(cropActivityIntent)
                                    }

                                })
                            }
                        }
                    }
                })
                fragmentPhotoListBinding.photoListView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // GridLayoutManager extends LinearLayoutManager, so this cast succeeds for
                        // the grid set above.
                        val layoutManager =
                            recyclerView.getLayoutManager() as LinearLayoutManager?
                        layoutManager?.let {
                            try{
                                val lastVisibleItemPosition = layoutManager!!.findLastCompletelyVisibleItemPosition()
                                // A new page is requested once the last item is fully visible.
                                // isLoadingPage drops repeat requests while a page is loading.
                                if(lastVisibleItemPosition == galleryAdapter!!.itemCount - 1){
                                    getDataFromCursorByPagination()
                                }
                            }catch (e:Exception){}

                        }
                    }

                })
                fragmentPhotoListBinding.photoListView.adapter =galleryAdapter
                // Loads the first page. Later pages come from the scroll listener.
                getDataFromCursorByPagination()
            } catch (e: Exception) {
            }
        },250)

    }

}
