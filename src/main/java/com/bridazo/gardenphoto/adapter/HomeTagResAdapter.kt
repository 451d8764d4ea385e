/*
 * Lists home or tag resources as thumbnails, showing a crown overlay on premium rows. Each bind
 * refreshes the global IMG_PATH from the Room settings table and loads IMG_PATH plus the row's
 * thumb with Glide. Image taps are debounced and forward the tapped TagHomeResTable to the
 * listener.
 */
package com.bridazo.gardenphoto.adapter

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.db.appRoomConfig
import com.bridazo.gardenphoto.model.TagHomeResTable
import com.bridazo.gardenphoto.utils.IMG_PATH
import com.bridazo.gardenphoto.utils.FIELD_IMG_PATH

class HomeTagResAdapter(
    val isHomeData: Boolean,
    val list: ArrayList<TagHomeResTable>,
    val width: Int,
    val listener: HomeTagListener
) : RecyclerView.Adapter<HomeTagResHolder>() {

    // Ignores clicks that come within debounceTime ms of the last handled one
    fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
        // Each listener object keeps its own lastClickTime, so the debounce applies per view, not
        // across rows.
        this.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                // elapsedRealtime is monotonic. For example, a handled click at 1000 ms followed
                // by one at 1400 ms gives 400 < 600, so the second is ignored.
                if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
                action()
                // The time is recorded after the action returns, so the window starts once the
                // action has finished.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTagResHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_home_tag_res, parent, false)
        return HomeTagResHolder(view)
    }

    override fun onBindViewHolder(holder: HomeTagResHolder, position: Int) {
        // Only is_premium == 1 shows the crown; any other value hides it.
        if (list[position].is_premium == 1) {
            holder.iv_Crown.visibility = View.VISIBLE
        } else {
            holder.iv_Crown.visibility = View.GONE
        }
        // This runs on every bind, and the !! throws if appRoomConfig is null or the setting is
        // missing.
        IMG_PATH = appRoomConfig?.adsAppSettingsDao()?.getAdsAppSettingsMyData(FIELD_IMG_PATH)!!
        Glide.with(holder.rowTagImg.context).load(IMG_PATH + list[position].thumb).into(holder.rowTagImg)
        holder.rowTagImg.clickWithDebounce {
            // The item is read from list at tap time, using the position captured at bind.
            listener.onClick(list[position])
        }
    }
}
