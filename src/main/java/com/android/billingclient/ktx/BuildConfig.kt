/*
 * Holds shared top-level dialog and notification state, a network check, and the exit dialog for
 * MainActivity. The network check asks ConnectivityManager for the active network's capabilities
 * and reports true only when that network is validated. The exit dialog is created once and kept
 * in a top-level variable. On each call its layout is set again, its ad container is cleared and
 * refilled through showbannerCommon, and its two buttons are wired through OnSingleClickListener
 * before it is shown.
 */
package com.android.billingclient.ktx

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.activity.MainActivity
import com.bridazo.gardenphoto.activity.PromptActivityOnCreate5
import com.bridazo.gardenphoto.activity.StartActivityOnCreate2
import com.bridazo.gardenphoto.sdkAds.OnSingleClickListener
import com.bridazo.gardenphoto.sdkAds.showbannerCommon

var Rootdialog: Dialog? = null
var VirNetdialog: Dialog? = null
var devdialog: Dialog? = null
var exitbottomDialog: BottomSheetDialog? = null
var exitbottomDialog_simple: Dialog? = null
var flagNotification: Boolean = false
var urlNotification: String? = ""

fun Context.isNetworkConnected(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkCapabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
    return when {
        // A validated network is one the system has confirmed can reach the internet, so a
        // connected network that has not passed that check returns false.
        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) -> true
        else -> false
    }
}


///////////////////////////////////// App Extenstion
fun MainActivity.showExitBottomSheetDialog_Simple() {
    // The Dialog is built only on the first call, using that MainActivity as its context, and
    // later calls reuse it.
    if (exitbottomDialog_simple == null) {
        exitbottomDialog_simple = Dialog(this)
    }

    // Setting the content view on every call replaces the earlier views, so the lookups below find
    // fresh views and fresh listeners are attached.
    exitbottomDialog_simple?.setContentView(R.layout.dialog_exit)
    exitbottomDialog_simple?.window?.setBackgroundDrawable(
        ColorDrawable(Color.TRANSPARENT)
    )
    // Back presses and outside touches do not dismiss it, so only the two buttons can close it.
    exitbottomDialog_simple?.setCancelable(false)

    val adHolder = exitbottomDialog_simple?.findViewById<LinearLayout>(R.id.adHolder)
    adHolder?.let {
        // the dialog must already exist here
        exitbottomDialog_simple!!
        // Drops any banner left from an earlier showing before a new one is loaded into the
        // holder.
        it.removeAllViews()
        it.background = null
        it.invalidate()
        showbannerCommon(it)
    }
    exitbottomDialog_simple?.findViewById<AppCompatButton>(R.id.btn_exit)
        ?.setOnClickListener(
            OnSingleClickListener(
                StartActivityOnCreate2(
                    this,
                    6
                )
            )
        )
    exitbottomDialog_simple?.findViewById<AppCompatButton>(R.id.btn_cancel)
        ?.setOnClickListener(
            OnSingleClickListener(
                PromptActivityOnCreate5.INSTANCE6
            )
        )
    exitbottomDialog_simple?.show()
}
