/*
 * ViewPager2 adapter that creates one PhotoListFragment per entry in folderName. Each fragment
 * receives its folder name under the "folder" argument, which the fragment reads in onViewCreated.
 */
package com.bridazo.gardenphoto.gallery

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabAdapter(fragment:Fragment, var folderName:ArrayList<String>) : FragmentStateAdapter(fragment){

    var fragmentList = ArrayList<Fragment>()

    override fun createFragment(position: Int): Fragment {
        println("TabAdapter.createFragment"+folderName[position])
        val folder = folderName[position]
        val listFragment = PhotoListFragment()
        val args = Bundle()
        args.putString("folder", folder)
        listFragment.arguments = args
        // Every fragment created is kept in this list. Nothing here ever removes one.
        fragmentList.add(listFragment)
        return listFragment
    }

    override fun getItemCount(): Int {
        return folderName.size
    }
}
