/*
 * Sets smooth-scroll speed as a time per pixel, scaled by screen density.
 */
package com.alvora.tbapp.ui.recyclerview.layouts

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class SpeedyLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per pixel: at 160 dpi, 80/160 gives 0.5 ms, so 1000 pixels take about 500
        // ms.
        return 80f / displayMetrics.densityDpi
    }
}
