/*
 * Applies tag results to the home screen. On success it hides the progress bar and builds the tab
 * layout and view pager from the tag list. On failure it only hides the progress bar, and tag
 * clicks do nothing.
 */
package com.bridazo.gardenphoto.ui.fragments

import android.view.View
import com.bridazo.gardenphoto.db.rooms.TagsHomeTable
import com.bridazo.gardenphoto.model.TagHomeResTable

//Tag Listener
class TagListListener(private val homeFragment: HomeFragment): HomeFragment.HomeTagListener {
    override fun onSuccess(dataDir: ArrayList<TagsHomeTable>) {
        // A reply after the user left Home has no screen to fill.
        if (!homeFragment.isAdded) return
        homeFragment.fragmentHomeBinding.progress.visibility = View.GONE
        homeFragment.setHomeTagViewPager(
            true,
            homeFragment.fragmentHomeBinding.homeTagTabLayout,
            homeFragment.fragmentHomeBinding.homeTagViewpager,
            dataDir,
            homeFragment.childFragmentManager,
            homeFragment.lifecycle
        )
    }

    override fun onFail() {
        homeFragment.fragmentHomeBinding.progress.visibility = View.GONE
    }

    override fun onClick(tagsHomeResTable: TagHomeResTable) {

    }
}
