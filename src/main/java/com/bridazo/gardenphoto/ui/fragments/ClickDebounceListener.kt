/*
 * Runs the action only when at least debounceTime ms of elapsed realtime have passed since the end
 * of the last accepted click.
 */
package com.bridazo.gardenphoto.ui.fragments

import android.os.SystemClock
import android.view.View

class ClickDebounceListener(
    private val debounceTime: Long,
    private val action: () -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
        else action()
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
