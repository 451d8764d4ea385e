/*
 * On every scroll of the tag grid, copies the layout manager's visible item count, total item
 * count and first visible position into the fragment's fields.
 */
package com.bridazo.gardenphoto.ui.fragments

import androidx.recyclerview.widget.RecyclerView

class TagScrollListener(private val homeFragment: HomeFragment): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        homeFragment.visibleItemCount = homeFragment.gridLayoutManager.childCount
        homeFragment.totalItemCount = homeFragment.gridLayoutManager.itemCount
        val firstVisibleItemPositions =
            homeFragment.gridLayoutManager.findFirstVisibleItemPositions(null)
        // findFirstVisibleItemPositions returns one position per span, and only the first span's
        // position is kept.
        homeFragment.pastVisibleItems = firstVisibleItemPositions[0]

        if (homeFragment.visibleItemCount + homeFragment.pastVisibleItems >= homeFragment.totalItemCount && homeFragment.thumbData != null) {
            homeFragment.thumbData?.size
        }
    }
}
