/*
 * Shows saved gallery items as a thumbnail grid and opens a full preview when one is tapped.
 * Binding loads each item's uri with Glide as a bitmap, and a tap launches DownloadImagePreview
 * with the whole list, an isGallery flag and the tapped uri. When the global IsPrimeToonPikIsFree
 * is not IS_PRIME, the launch is routed through DashBoardActivity.showAds, so in that case the
 * adapter must be hosted by a DashBoardActivity. updateData swaps the list and rebinds every row.
 */
package com.bridazo.gardenphoto.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.advertisements.InterstitialOnClick
import com.bridazo.gardenphoto.model.Gallery
import com.bridazo.gardenphoto.ui.activity.DashBoardActivity
import com.bridazo.gardenphoto.ui.activity.DownloadImagePreview
import com.bridazo.gardenphoto.utils.IsPrimeToonPik
import com.bridazo.gardenphoto.utils.IsPrimeToonPikIsFree
import com.bridazo.gardenphoto.utils.appAdsId

/**
 * arrayList is kept by reference and read again at click time; context is cast to
 * DashBoardActivity on the non-prime path, so any other Activity throws ClassCastException there.
 */
class AllSavedImagesAdapter(var arrayList: ArrayList<Gallery>, var context: Activity) :
    RecyclerView.Adapter<AllSavedImagesAdapter.Holder>() {

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var img_id: ImageView = itemView.findViewById(R.id.img_id)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * The click lambda captures the position it was bound with; updateData rebinds all rows, so
     * positions are refreshed whenever the list is swapped.
     */
    override fun onBindViewHolder(holder: Holder, @SuppressLint("RecyclerView") position: Int) {
        holder.img_id.setOnClickListener {
            // The prime check runs on each tap, not at bind time, so a status change takes effect
            // without rebinding.
            if (IsPrimeToonPikIsFree == IsPrimeToonPik.IS_PRIME) {
                val intent = Intent(context, DownloadImagePreview::class.java)
                // The full list goes along so the preview can page through it;
                // putParcelableArrayListExtra requires Gallery to be Parcelable.
                intent.putParcelableArrayListExtra("image_list", arrayList)
                intent.putExtra("isGallery", true)
                intent.putExtra("iimage", arrayList[position].uri.toString())
                context.startActivity(intent)
            } else {
                // Non-prime users see an interstitial before opening the preview
                (context as DashBoardActivity).showAds(object : InterstitialOnClick {
                    // The preview opens only when showAds calls onNextActivity; before launching,
                    // it requests the next full-screen ad under the "full_common" key.
                    override fun onNextActivity() {
                        (context as DashBoardActivity).fullScreenAdsLoading(
                            appAdsId(context as DashBoardActivity, "full_common"),
                            "full_common"
                        )
                        val intent = Intent(context, DownloadImagePreview::class.java)
                        intent.putParcelableArrayListExtra("image_list", arrayList)
                        intent.putExtra("isGallery", true)
                        intent.putExtra("iimage", arrayList[position].uri.toString())
                        context.startActivity(intent)
                    }
                })
            }
        }
        // Thumbnail frame taken at 2.5 s (value in microseconds)
        val requestOptions = RequestOptions().frame(2500000L)
        // The frame option applies only when the uri is a video, picking the frame at 2,500,000
        // µs; still images decode normally.
        Glide.with(context).asBitmap().load(arrayList[position].uri).apply(requestOptions).into(holder.img_id)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): Holder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.grid_item2, viewGroup, false)
        val viewHolder = Holder(view)
        return viewHolder
    }

    /**
     * The new list replaces the old reference rather than being copied; notifyDataSetChanged
     * rebinds every visible row.
     */
    fun updateData(arrayLists: ArrayList<Gallery>) {
        arrayList = arrayLists
        notifyDataSetChanged()
    }
}
