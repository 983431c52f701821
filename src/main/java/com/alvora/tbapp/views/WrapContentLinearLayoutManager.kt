/*
 * A LinearLayoutManager whose child layout pass is wrapped. An IndexOutOfBoundsException ends that
 * pass and is reported through Logger2 instead of propagating.
 */
package com.alvora.tbapp.views

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.logging2.Logger2

class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    /**
     * Logs and swallows the IndexOutOfBoundsException RecyclerView may throw while laying out children.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // After a caught exception the pass stops part way, so children may stay partly laid
            // out until the next layout.
            Logger2.logException(e, "meet a IOOBE in RecyclerView")
        }
    }
}
