/*
 * Gives a list view holder its own lifecycle so observers can be tied to one item. The lifecycle
 * starts at INITIALIZED, onAppear raises it to STARTED, and onDisappear ends it at DESTROYED.
 */
package com.alvora.tbapp.util

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import norsara.com.gencycler.GencyclerHolder

/**
 * View holder whose lifecycle state follows [onAppear] and [onDisappear].
 */
abstract class LifecycleViewHolder(view: View) : GencyclerHolder(view), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    fun onAppear() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    fun onDisappear() {
        // The registry sends each downward event in turn to observers still at a higher state
        // before it reaches DESTROYED.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
}
