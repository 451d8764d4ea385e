/*
 * Pages through Gallery items, building one FragmentPreview per position with the item's uri
 * string and isVideo flag as arguments. fragmentList tracks the live fragments by position:
 * getItem adds an entry and destroyItem removes it.
 */
package com.bridazo.gardenphoto.adapter

import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.bridazo.gardenphoto.model.Gallery
import com.bridazo.gardenphoto.ui.fragments.FragmentPreview

class DownloadPreviewAdapter(fm: FragmentManager, private val list: ArrayList<Gallery>) :
    FragmentStatePagerAdapter(fm, 1) {
    private val fragmentList = HashMap<Int, FragmentPreview>()

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putString("uri", list[position].uri.toString())
        bundle.putBoolean("isVideo", list[position].isVideo)
        val fragment = FragmentPreview()
        fragment.arguments = bundle
        fragmentList[position] = fragment
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, objectData: Any) {
        super.destroyItem(container, position, objectData)
        fragmentList.remove(position)
    }

    override fun getItemPosition(objectData: Any): Int {
        // -2 is POSITION_NONE, so every page is recreated after notifyDataSetChanged.
        return -2
    }

    override fun getCount(): Int {
        return list.size
    }
}
