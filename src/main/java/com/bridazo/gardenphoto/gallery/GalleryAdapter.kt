/*
 * RecyclerView adapter whose item count and cells read dataList directly; the adapter itself never
 * changes that list. Each cell loads its uri with Glide, and a tap stores the photo in the shared
 * pickedPhotos map before calling onItemClick.
 */
package com.bridazo.gardenphoto.gallery

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridazo.gardenphoto.advertisements.OnItemClick
import com.bridazo.gardenphoto.databinding.RowGalleryItemBinding
import com.bumptech.glide.Glide

/**
 * The photo picker's grid: one thumbnail a photo of dataList; a tap records the photo as picked
 * and hands it to onItemClick with its position.
 */
class GalleryAdapter(private val activity: Activity, private val onItemClick: OnItemClick) :
    RecyclerView.Adapter<GalleryAdapter.GalleryHolder>() {

    val dataList = ArrayList<GalleryData>()

    class GalleryHolder(val binding: RowGalleryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryHolder {
        return GalleryHolder(RowGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: GalleryHolder, position: Int) {
        val galleryData = dataList[position]
        Glide.with(activity).load(Uri.parse(galleryData.uri)).into(holder.binding.rowImageView)
        holder.binding.rowMainUi.setOnClickListener {
            // Keyed by imageIdList, so tapping the same photo twice overwrites one entry instead
            // of adding another.
            pickedPhotos[galleryData.imageIdList] = galleryData
            // bindingAdapterPosition is read at tap time, so it reflects moves since binding; it
            // is NO_POSITION (-1) if the holder has been detached.
            onItemClick.itemSelect(galleryData, holder.bindingAdapterPosition)
        }
    }
}
