/*
 * Shows a list of content URIs as image cards in a grid. Each bind queries the media column
 * "_data" for the item's file path, loads the URI into the card's image with Glide, and sets a
 * fixed card height. Tapping a card calls showInter with the hosting GalleryActivity, and its
 * callback opens DisplayPhotoActivity with a path in the "image" extra. The label and that extra
 * depend on the platform level: from Q on they come from the queried path, and before Q from the
 * URI itself.
 */
package com.bridazo.gardenphoto.adapter

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.loader.content.CursorLoader
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.intuit.sdp.R
import com.bridazo.gardenphoto.activity.DisplayPhotoActivity
import com.bridazo.gardenphoto.activity.GalleryActivity
import com.bridazo.gardenphoto.databinding.ImageViewBinding
import com.bridazo.gardenphoto.sdkAds.showInter

class GalleryAdapter(private val mContext: GalleryActivity, private val fileList: MutableList<*>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mRequestOptions: MutableMap<*, *> = HashMap<Any?, Any?>()

    class GalleryViewHolder(val imageViewBinding: ImageViewBinding) :
        RecyclerView.ViewHolder(imageViewBinding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is GalleryViewHolder) {
            // The list is typed MutableList<*>, so this cast throws ClassCastException for any
            // element that is not a Uri.
            val file = (fileList[i] as Uri)

            // Resolve the file system path behind the content URI
            val cursor = CursorLoader(
                holder.imageViewBinding.image.context, file, arrayOf("_data"), null, null, null
            ).loadInBackground()
            // getColumnIndexOrThrow throws if the cursor lacks "_data". columnIndex is null only
            // when the cursor is null, and the next line checks the cursor before using
            // columnIndex!!.
            val columnIndex = cursor?.getColumnIndexOrThrow("_data")
            // filePath is null when the query returns no cursor or no row; the Q-and-later branch
            // then shows no label and passes a null extra.
            val filePath = if (cursor != null && cursor.moveToFirst()) cursor.getString(columnIndex!!) else null
            // The cursor is closed once its single string has been read; the click listener
            // captures only filePath, not the cursor.
            cursor?.close()

            val fileUri = file.toString()
            val imageView = holder.imageViewBinding.image
            val layoutParams1 = imageView.layoutParams
            // The height is reset on every bind from the sdp dimension _160sdp, so each recycled
            // card gets the same height whatever image it held before.
            layoutParams1.height = imageView.resources.getDimension(R.dimen._160sdp).toInt()
            val tvDescription = holder.imageViewBinding.tvDescription
            // A TextView set to marquee ellipsizing scrolls only while it is selected.
            tvDescription.isSelected = true
            val card = holder.imageViewBinding.mlCard

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The label is the last path segment, so "/storage/emulated/0/DCIM/a.jpg" gives
                // "a.jpg". A null path leaves the label empty.
                tvDescription.text = filePath?.substringAfterLast('/') ?: null

                Glide.with(imageView.context)
                    .load(file)
                    .fitCenter()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView)

                // Each bind replaces the previous listener, so a recycled card opens the item it
                // currently shows.
                card.setOnClickListener {
                    showInter(this.mContext) {
                        card.context.startActivity(
                            Intent(
                                card.context,
                                DisplayPhotoActivity::class.java
                            ).putExtra("image", filePath)
                        )
                    }
                }
            } else {
                tvDescription.text = fileUri.substringAfterLast('/')

                Glide.with(imageView.context)
                    .load(file)
                    .fitCenter()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView)
                // On this branch the extra is the URI's own path component, and the queried
                // filePath goes unused.
                card.setOnClickListener {
                    showInter(this.mContext) {
                        card.context.startActivity(
                            Intent(
                                card.context,
                                DisplayPhotoActivity::class.java
                            ).putExtra("image", file.path)
                        )
                    }
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GalleryViewHolder(
            ImageViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return fileList.size
    }
}
