/*
 * A RecyclerView adapter that shows a list of Items as image cards with a scrolling name label,
 * using one of two layouts picked by the constructor's adapter value. Both view holder branches
 * share the same selection state: selectedItems holds the current choice, and a preset style is
 * applied the first time its row is bound. Tapping a card toggles the selection, redraws every row
 * through notifyDataSetChanged, and then reports the tapped item to styleClick.
 */
package com.bridazo.gardenphoto.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.intuit.sdp.R
import com.bridazo.gardenphoto.database.dao.SkuDao_Impl
import com.bridazo.gardenphoto.databinding.SkuViewBinding
import com.bridazo.gardenphoto.model.Items
import com.bridazo.gardenphoto.utility.StyleClick

/**
 * styleList may be null, in which case getItemCount reports zero rows. style is the preselected
 * item, and it is set to null once the user picks another card.
 */
class StyleAdapter (
    private val styleList: List<Items>?,
    private val adapter: Int,
    private var style: Items?,
    private val styleClick: StyleClick,
    ):
    RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    private var num = 0
    /**
     * Makes the preset style apply only on the first bind of its matching row; after that, rebinds
     * go by selectedItems alone.
     */
    private var isFirstTime =true
    /**
     * Every add is preceded by clear, so this set holds at most one item, and lookups depend on
     * Items equality.
     */
    private val selectedItems = HashSet<Items>()
    class SplitterViewHolder(
        val videoBinding: SkuViewBinding,
    ) : RecyclerView.ViewHolder(videoBinding.root) {

    }
    class SquareViewHolder(
        val squareViewBinding: SkuDao_Impl,
    ) : RecyclerView.ViewHolder(squareViewBinding.root) {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (styleList!!.isNotEmpty()) {
        if (holder is SplitterViewHolder) {
            val videoItem = styleList[position]
            val item = holder.videoBinding
            var isSelected =false
            if(selectedItems.contains(videoItem)){
                isSelected=true
            }
            // Example: if style equals the item at position 3 and selectedItems is empty, the
            // first bind of position 3 makes {item} the only selection and draws its stroke.
            if(style!=null && style==videoItem && isFirstTime){
                isFirstTime =false

                if (selectedItems.contains(videoItem)) {
                    selectedItems.remove(videoItem)
                } else {
                    style=videoItem
                    selectedItems.clear()
                    selectedItems.add(videoItem) }
                if(selectedItems.contains(videoItem)){
                    isSelected=true
                }
            }
            // The stroke is set in both branches because recycled views keep the width from their
            // previous item.
            if(isSelected){
                item.clView.strokeWidth= item.clView.resources.getDimension(R.dimen._2sdp).toInt()
            }else{
                item.clView.strokeWidth=0}
            // Alternate between short and tall image heights for a staggered look, by position so a
            // rebound row keeps its height
            if(position % 2 == 1){
                num=0
                val imageView = item.image
                val layoutParams: ViewGroup.LayoutParams = imageView.layoutParams
                layoutParams.height  = item.image.resources.getDimension(R.dimen._130sdp).toInt()
            }else{
                num+=1
                val imageView = item.image
                val layoutParams: ViewGroup.LayoutParams = imageView.layoutParams
                layoutParams.height  = item.image.resources.getDimension(R.dimen._180sdp).toInt()
                item.image.scaleType = ImageView.ScaleType.CENTER_CROP
            }

            // The item's key is the image source, loaded at IMMEDIATE priority with a cross-fade.
            Glide.with(item.image)
                .load(videoItem.key)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(item.image)
            item.tvDiscount.text=videoItem.name
            item.tvDiscount.isSelected = true
            // Tapping the selected card leaves nothing selected; tapping another card drops the
            // preset style and makes this card the only selection. The full refresh then redraws
            // every stroke, and the callback receives the tapped item in both cases.
            item.clView.setOnClickListener {
                if (selectedItems.contains(videoItem)) {
                    selectedItems.remove(videoItem)
                } else {
                    style=null
                    selectedItems.clear()
                    selectedItems.add(videoItem)
                }
                notifyDataSetChanged()
                styleClick.onStyleClick(videoItem)
            }

        }else if (holder is SquareViewHolder){
            val videoItem = styleList[position]
            val item = holder.squareViewBinding
            var isSelected =false
            if(selectedItems.contains(videoItem)){
                isSelected=true
            }
            // Same one-time preset selection as in the split layout.
            if(style!=null && style==videoItem && isFirstTime){
                isFirstTime =false

                if (selectedItems.contains(videoItem)) {
                    selectedItems.remove(videoItem)
                } else {
                    style=videoItem
                    selectedItems.clear()
                    selectedItems.add(videoItem) }
                if(selectedItems.contains(videoItem)){
                    isSelected=true
                }
            }
            if(isSelected){
                item.card.strokeWidth= item.card.resources.getDimension(R.dimen._2sdp).toInt()
            }else{
                item.card.strokeWidth=0}
            // Square cards force the image to 90sdp by 90sdp and use fitCenter, so the whole
            // picture shows at HIGH priority.
            item.image.layoutParams.width  = item.image.resources.getDimension(R.dimen._90sdp).toInt()
            item.image.layoutParams.height = item.image.resources.getDimension(R.dimen._90sdp).toInt()
            Glide.with(item.image)
                .load(videoItem.key)
                .priority(Priority.HIGH)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(item.image)
            item.tvDiscount.text=videoItem.name
            item.tvDiscount.isSelected = true
            item.card.setOnClickListener {
                if (selectedItems.contains(videoItem)) {
                    selectedItems.remove(videoItem)
                } else {
                    style=null
                    selectedItems.clear()
                    selectedItems.add(videoItem)
                }
                notifyDataSetChanged()
                styleClick.onStyleClick(videoItem)
            }

        }

        }
    }

    /**
     * viewType is ignored, so every row uses the same layout: adapter 1 gives video_view with
     * SkuViewBinding, and any other value gives video_view_square bound through SkuDao_Impl.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (adapter==1){
            return SplitterViewHolder(SkuViewBinding.bind(LayoutInflater.from(parent.context).inflate(com.bridazo.gardenphoto.R.layout.video_view, parent, false)))
        }else{
            return SquareViewHolder(SkuDao_Impl.bind(LayoutInflater.from(parent.context).inflate(com.bridazo.gardenphoto.R.layout.video_view_square, parent, false)))
        }

    }

    override fun getItemCount(): Int {
        return styleList?.size ?: 0

    }
}
