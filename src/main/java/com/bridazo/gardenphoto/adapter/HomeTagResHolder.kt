/*
 * Holds a resource row's thumbnail and premium-crown container; both are looked up once when the
 * holder is created and reused on every rebind.
 */
package com.bridazo.gardenphoto.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bridazo.gardenphoto.R

class HomeTagResHolder(view: View) : RecyclerView.ViewHolder(view) {
    val rowTagImg: AppCompatImageView = view.findViewById(R.id.rowTagImg)
    val iv_Crown: ConstraintLayout = view.findViewById(R.id.iv_crown)
}
