/*
 * Replaces the stock smooth scroll with a SpeedyLinearSmoothScroller. A new one is built for each
 * call and aimed at the requested position. Layout is otherwise plain LinearLayoutManager.
 */
package com.alvora.tbapp.ui.recyclerview.layouts

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 *  Speedy Linear Layout Manager
 *
 *  Speeds up smoothScrollToPosition
 */
class SpeedyLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = SpeedyLinearSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
