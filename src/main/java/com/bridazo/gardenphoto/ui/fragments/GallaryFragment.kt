/*
 * Lists saved images in a two-column grid and refreshes it each time the fragment resumes.
 * onCreateView inflates the binding. onViewCreated clears the list, calls the dashboard's
 * showFacebookAds and runs initViews, which sets the header, back handler and layout manager
 * before the first getData. getData runs GetAllImages on a small thread pool, and its callback
 * shows an empty-state text or the list. The first load that finds savedImagesAdapter null creates
 * the adapter, and later loads pass the new list to updateData.
 */
package com.bridazo.gardenphoto.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bridazo.gardenphoto.advertisements.InterstitialOnClick
import com.bridazo.gardenphoto.adapter.AllSavedImagesAdapter
import com.bridazo.gardenphoto.databinding.FragmentGallaryBinding
import com.bridazo.gardenphoto.model.Gallery
import com.bridazo.gardenphoto.model.GetAllImages
import com.bridazo.gardenphoto.ui.activity.DashBoardActivity
import com.bridazo.gardenphoto.utils.IsPrimeToonPik
import com.bridazo.gardenphoto.utils.IsPrimeToonPikIsFree
import com.bridazo.gardenphoto.utils.appAdsId
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class GallaryFragment : Fragment() {

    /**
     * Stays null until a load with at least one item finishes while attached, and getData uses
     * that null to choose between creating and updating.
     */
    private var savedImagesAdapter: AllSavedImagesAdapter?=null
    private lateinit var fragmentGallaryBinding: FragmentGallaryBinding
    private var itemList = ArrayList<Gallery>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun initViews() {
        with(fragmentGallaryBinding){
            layHeader.txtHeader.text = "My Collection"


            layHeader.ivBack.clickWithDebounce {
                // Users whose flag equals IS_PRIME go back at once. All others see an interstitial
                // first, and back navigation happens in its onNextActivity callback after a
                // full-screen ad load is requested for "full_common".
                if (IsPrimeToonPikIsFree==IsPrimeToonPik.IS_PRIME) {
                    requireActivity().onBackPressed()
                } else {
                    (activity as DashBoardActivity).showAds(object : InterstitialOnClick {
                        override fun onNextActivity() {
                            (activity as DashBoardActivity).fullScreenAdsLoading(
                                (activity as DashBoardActivity).appAdsId("full_common"),
                                "full_common"
                            )
                            requireActivity().onBackPressed()
                        }
                    })
                }
            }

            lisImages.layoutManager = GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false)

            getData()
        }
    }

    // Ignores clicks that arrive within debounceTime of the last handled click
    fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
        this.setOnClickListener(object : View.OnClickListener {
            // Kept per listener and starting at 0, so the first click always passes, because
            // elapsedRealtime counts from boot and far exceeds 600 ms.
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
                action()
                // Taken after action() returns, so the 600 ms window starts when the handler
                // finishes, not when the tap arrived.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }

    fun getData() {
        // A new pool with three fixed threads and a 15-slot queue is built on every call, and each
        // call submits exactly one task to it.
        val threadPoolExecutor: ThreadPoolExecutor = ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, ArrayBlockingQueue(15))
        if (savedImagesAdapter == null){
            GetAllImages(activity) { items: ArrayList<Gallery> ->
                itemList = items
                // Reversed in place, so a result of [a, b, c] is shown as [c, b, a].
                itemList.reverse()
                if (itemList.size != 0) {
                   fragmentGallaryBinding.lisImages.visibility = View.VISIBLE
                    fragmentGallaryBinding.txtNodata.visibility = View.GONE
                    // When the fragment is no longer added, the views are still toggled but no
                    // adapter is made, so the next getData takes this creation path again.
                    if (isAdded && requireActivity() != null) {
                        savedImagesAdapter = AllSavedImagesAdapter(itemList, requireActivity())
                        fragmentGallaryBinding.lisImages.adapter = savedImagesAdapter
                    }
                } else {
                    fragmentGallaryBinding.txtNodata.visibility = View.VISIBLE
                    fragmentGallaryBinding.lisImages.visibility = View.GONE
                }

                // Only the creation path hides the progress bar. Refreshes through updateData
                // leave it untouched.
                fragmentGallaryBinding.progressBarCategory.visibility = View.GONE
            }.executeOnExecutor(threadPoolExecutor)
        }else{
            GetAllImages(requireActivity()) { items: ArrayList<Gallery> ->
                itemList = items
                itemList.reverse()
                if (itemList.size != 0) {
                    fragmentGallaryBinding.txtNodata.visibility = View.GONE
                    fragmentGallaryBinding.lisImages.visibility = View.VISIBLE
                    savedImagesAdapter?.updateData(itemList)
                } else {
                    fragmentGallaryBinding.txtNodata.visibility = View.VISIBLE
                    fragmentGallaryBinding.lisImages.visibility = View.GONE
                }
            }.executeOnExecutor(threadPoolExecutor)
        }

        // shutdown lets the already submitted task finish but refuses new ones, and the pool's
        // threads end once idle.
        threadPoolExecutor.shutdown()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        fragmentGallaryBinding = FragmentGallaryBinding.inflate(inflater,container,false)
        return fragmentGallaryBinding.root
    }
    override fun onResume() {
        super.onResume()
        // On first display getData runs twice, once from initViews and once here, and both calls
        // find the adapter null and take the creation path.
        getData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Emptied before initViews starts loading, so a recreated view does not show the previous
        // list.
        itemList.clear()
        (activity as DashBoardActivity).showFacebookAds()
        initViews()
    }


}
