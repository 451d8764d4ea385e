/*
 * Displays one image, given as a URI string in the fragment arguments, in a full-layout preview
 * with Glide. onCreate reads "uri" and "isVideo" from the arguments, and onViewCreated loads the
 * image into showImage only when isVideo is false, leaving the inflated layout as is for video.
 * The other lifecycle overrides only call super.
 */
package com.bridazo.gardenphoto.ui.fragments

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bridazo.gardenphoto.R

class FragmentPreview : Fragment() {
    private var isVideo: Boolean = false
    private var filepath = ""

    var activitys: Activity? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing false keeps this fragment's menu items hidden.
        setMenuVisibility(false)
        activitys = activity
        if (arguments != null) {
            // A missing "uri" makes getString return null, and toString turns that into the text
            // "null", which is what Uri.parse then receives.
            filepath = arguments?.getString("uri").toString()
            isVideo = try {
                // getBoolean falls back to false when "isVideo" is absent, so an unset flag is
                // treated as an image.
                arguments?.getBoolean("isVideo", false) ?: false
            } catch (e: IllegalStateException) {
                false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_preview, container, false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isVideo) {
            try {
                val showImage = view.findViewById<AppCompatImageView>(R.id.showImage)
                // requireContext throws IllegalStateException once the fragment is detached, which
                // the first catch logs. DiskCacheStrategy.ALL keeps both the source data and the
                // decoded result in Glide's disk cache.
                Glide.with(requireContext())
                    .load(Uri.parse(filepath))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(showImage)
            } catch (ignored: IllegalStateException) {
                ignored.printStackTrace()
            } catch (e: Exception) {
            }

        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
    }
}
