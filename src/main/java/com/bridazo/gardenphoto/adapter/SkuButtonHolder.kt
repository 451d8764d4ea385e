/*
 * Holds one SKU row's views: the tappable container, the check icon, the title and the price, each
 * found once per holder.
 */
package com.bridazo.gardenphoto.adapter

import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bridazo.gardenphoto.R

class SkuButtonHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * layoutSku is the whole row's tap target, which SkuButtonAdapter wires to the selection
     * logic.
     */
    val layoutSku = view.findViewById<RelativeLayout>(R.id.layoutSku)
    val rowCheckBox = view.findViewById<AppCompatImageView>(R.id.rowCheckBox)
    val rowSkuTitle = view.findViewById<AppCompatTextView>(R.id.rowSkuTitle)
    val rowSkuPrice = view.findViewById<AppCompatTextView>(R.id.rowSkuPrice)
}
