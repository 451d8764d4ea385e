package com.bridazo.gardenphoto.ui.fragments

import android.view.View
import com.bridazo.gardenphoto.db.rooms.TagsHomeTable
import com.bridazo.gardenphoto.model.TageHomeResTable

//Tag Listener
class TagListListener(private val homeFragment: HomeFragment): HomeFragment.HomeTagListener {
    override fun onSuccess(dataDir: ArrayList<TagsHomeTable>) {
        homeFragment.fragmentHomeBinding.progress.visibility = View.GONE
        homeFragment.setHomeTagViewPager(
            true,
            homeFragment.fragmentHomeBinding.homeTagTabLayout,
            homeFragment.fragmentHomeBinding.homeTagViewpager,
            dataDir,
            homeFragment.activity?.supportFragmentManager!!,
            homeFragment.lifecycle
        )
    }

    override fun onFail() {
        homeFragment.fragmentHomeBinding.progress.visibility = View.GONE
    }

    override fun onClick(tagsHomeResTable: TageHomeResTable) {

    }
}
