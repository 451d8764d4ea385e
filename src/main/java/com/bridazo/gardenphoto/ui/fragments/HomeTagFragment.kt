/*
 * A fragment that reads tag, filter and isHomePage from its arguments and shows a three-column
 * grid backed by list. The grid is filled from one home_tag_res request. loadEffects switches the
 * progress, no-connection and no-more-data views around that request, and the response appends
 * parsed items and notifies the adapter. Try again clears list before loading again.
 */
package com.bridazo.gardenphoto.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bridazo.gardenphoto.adapter.HomeTagListener
import com.bridazo.gardenphoto.adapter.HomeTagResAdapter
import com.bridazo.gardenphoto.databinding.FragmentHomeTagBinding
import com.bridazo.gardenphoto.model.TagHomeResTable
import com.bridazo.gardenphoto.utils.NODE_CONNECTING
import com.bridazo.gardenphoto.utils.getAPIService
import com.bridazo.gardenphoto.utils.isNetworkConnected
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One tab of Home: the effects of its tag ("tag", "filter") from the server's home_tag_res event,
 * a grid of thumbnails; a tap chooses the effect (HomeFragment.openEffect).
 */
class HomeTagFragment : Fragment(), HomeTagListener {
    private lateinit var fragmentHomeTagBinding: FragmentHomeTagBinding
    /**
     * Items are appended in server order and removed only by onTryAgain.
     */
    private val list = ArrayList<TagHomeResTable>()
    private var tag = ""
    private var filter = ""
    private var isHomePage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to empty strings and false, so the request is still sent,
        // with an empty tag and filter.
        tag = arguments?.getString("tag") ?: ""
        filter = arguments?.getString("filter") ?: ""
        isHomePage = arguments?.getBoolean("isHomePage") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentHomeTagBinding = FragmentHomeTagBinding.inflate(inflater, container, false)
        return fragmentHomeTagBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cell width is the screen width divided by COLUMNS using integer division; for example,
        // 1080 px across 3 columns gives 360 px.
        val width = resources.displayMetrics.widthPixels / COLUMNS
        fragmentHomeTagBinding.homeRowTagRcv.layoutManager = GridLayoutManager(requireContext(), COLUMNS)
        fragmentHomeTagBinding.homeRowTagRcv.adapter = HomeTagResAdapter(isHomePage, list, width, this)
        // The 0 passed here is ignored by onTryAgain.
        fragmentHomeTagBinding.tryAgain.setOnClickListener { onTryAgain(0) }
        loadEffects()
    }

    private fun loadEffects() {
        fragmentHomeTagBinding.homeTagNoMoreData.visibility = View.GONE
        // Without a validated connection no request is sent; list keeps its contents and the
        // no-connection view is shown instead.
        if (!requireContext().isNetworkConnected()) {
            fragmentHomeTagBinding.progressTag.visibility = View.GONE
            fragmentHomeTagBinding.noInterConnection.visibility = View.VISIBLE
            return
        }
        fragmentHomeTagBinding.noInterConnection.visibility = View.GONE
        fragmentHomeTagBinding.progressTag.visibility = View.VISIBLE
        val request = JsonObject()
        request.addProperty("event_name", "home_tag_res")
        request.addProperty("tag", tag)
        request.addProperty("filter", filter)
        // getAPIService returns null for a url without "http", for example NODE_CONNECTING while
        // it is still empty. The elvis branch then only hides the progress view.
        getAPIService(NODE_CONNECTING)?.getWebServerData(request)?.enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // The reply can arrive after the fragment is detached; isAdded then stops it
                // updating views.
                if (!isAdded) return
                fragmentHomeTagBinding.progressTag.visibility = View.GONE
                try {
                    // A failed HTTP response has a null body, which becomes the string "null".
                    // JSONObject rejects that with a JSONException, caught below.
                    val reply = JSONObject(response.body().toString())
                    // Any code other than 200 leaves list untouched; a missing "code" or "data"
                    // key throws JSONException and is caught.
                    if (reply.getInt("code") == 200) {
                        val data = reply.getJSONArray("data")
                        for (i in 0 until data.length()) {
                            // Each item is serialized again and parsed by Gson; fields absent from
                            // the JSON keep the defaults set in TagHomeResTable.
                            list.add(Gson().fromJson(data.getJSONObject(i).toString(), TagHomeResTable::class.java))
                        }
                        fragmentHomeTagBinding.homeRowTagRcv.adapter?.notifyDataSetChanged()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // This runs after both a parsed reply and a JSON failure, so an empty list then
                // shows the no-more-data view.
                if (list.isEmpty()) fragmentHomeTagBinding.homeTagNoMoreData.visibility = View.VISIBLE
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                if (!isAdded) return
                fragmentHomeTagBinding.progressTag.visibility = View.GONE
                fragmentHomeTagBinding.noInterConnection.visibility = View.VISIBLE
            }
        }) ?: run { fragmentHomeTagBinding.progressTag.visibility = View.GONE }
    }

    /**
     * The tap is forwarded only when the parent fragment is a HomeFragment; otherwise it is
     * dropped.
     */
    override fun onClick(tagHomeResTable: TagHomeResTable) {
        (parentFragment as? HomeFragment)?.openEffect(tagHomeResTable)
    }

    override fun onTryAgain(i: Int) {
        // Clearing first stops a retry from appending a second copy of items already shown.
        list.clear()
        loadEffects()
    }

    companion object {
        private const val COLUMNS = 3
    }
}
