/*
 * Makes smoothScrollToPosition scroll until the target item lines up with the list's bottom edge.
 * Each call builds a new SnappingSmoothScroller. That scroller asks for SNAP_TO_END vertically and
 * takes its direction from the enclosing manager.
 */
package com.alvora.tbapp.ui.recyclerview.layouts

import android.content.Context
import android.graphics.PointF

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 *  Snapping Linear Layout Manager
 *
 *  Smooth scrolls so that the target item lines up with the bottom edge of the list
 */

class SnappingLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    inner class SnappingSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_END
        }

        /**
         * Asks the outer layout manager for the vector. Its sign tells the scroller whether the
         * target lies before or after the current views.
         */
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@SnappingLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // A new scroller is made for each request, because a smooth scroller is tied to one target
        // and one run.
        val smoothScroller = SnappingSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
