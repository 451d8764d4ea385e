/*
 * Supplies RecyclerView rows of TagWiseThumbModel items, each inflated from the wallpaper
 * thumbnail layout binding. The row count comes from listTemp, a copy of thumbTagsData taken at
 * construction and rebuilt whenever updateData appends a page of items. OnItemClick declares the
 * favourite and position callbacks a host passes in.
 */
package com.bridazo.gardenphoto.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridazo.gardenphoto.databinding.LayoutWallpaperthumbItemBinding
import com.bridazo.gardenphoto.model.TagWiseThumbModel

class ThumbnailsTagsAdapter(
    var context: Context,
    var thumbTagsData: ArrayList<TagWiseThumbModel>,
    var onClick: OnItemClick
) :
    RecyclerView.Adapter<ThumbnailsTagsAdapter.Holder>() {
    /**
     * getItemCount reads this copy, not thumbTagsData, so items added straight to thumbTagsData
     * are not counted until listTemp is rebuilt.
     */
    var listTemp: ArrayList<TagWiseThumbModel> = ArrayList<TagWiseThumbModel>()
    var count = 0

    init {
        listTemp = ArrayList<TagWiseThumbModel>(thumbTagsData)
    }

    override fun getItemCount(): Int {
        return listTemp.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val itemBinding =
            LayoutWallpaperthumbItemBinding.inflate(LayoutInflater.from(context))
        return Holder(itemBinding)
    }


    class Holder(var binding: LayoutWallpaperthumbItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())


    /**
     * Appends to the end and announces only the new range, so rows already on screen are not
     * rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: ArrayList<TagWiseThumbModel>) {
        /**
         * The size is taken before appending, so it is the position of the first new item: 10
         * existing items plus 5 new ones notifies positions 10 to 14.
         */
        val start = thumbTagsData.size
        thumbTagsData.addAll(list)
        listTemp = ArrayList<TagWiseThumbModel>()
        listTemp = ArrayList(thumbTagsData)
        count = 0
        notifyItemRangeInserted(start, list.size)
    }

    interface OnItemClick {
        fun onItemFavourite(model: TagWiseThumbModel, position: Int)
        fun onItemGetPosition(model: TagWiseThumbModel, position: Int)
    }


}
