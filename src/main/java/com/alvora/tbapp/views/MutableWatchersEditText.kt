/*
 * An edit text that records each watcher it registers in an ordered set, so callers can drop them
 * all at once or replace them with a single watcher. Adds and removes update the set and then the
 * framework's own list, which keeps the two in step.
 */
package com.alvora.tbapp.views

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import kotlin.jvm.JvmOverloads

class MutableWatchersEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    @JvmField
    val watchers = LinkedHashSet<TextWatcher>()

    override fun addTextChangedListener(watcher: TextWatcher?) {
        watcher?.let {
            // The superclass constructor may add watchers before this field is initialized
            @Suppress("SENSELESS_COMPARISON")
            if (watchers != null) {
                // While the set is still null during superclass construction, the watcher is
                // neither tracked nor passed to the superclass.
                watchers.add(it)
                super.addTextChangedListener(it)
            }
        }
    }

    fun removeAllTextWatchers() {
        watchers.forEach {
            // Each tracked watcher is unregistered from the framework before the set is emptied.
            super.removeTextChangedListener(it)
        }
        watchers.clear()
    }

    override fun removeTextChangedListener(watcher: TextWatcher?) {
        if (watcher == null) {
            return
        }

        // A watcher that is not in the set is still removed from the framework.
        watchers.remove(watcher)
        super.removeTextChangedListener(watcher)
    }

    /**
     * Afterwards only the given watcher remains, both tracked and registered.
     */
    fun setTextChangedListener(watcher: TextWatcher) {
        watchers.forEach {
            super.removeTextChangedListener(it)
        }
        watchers.clear()

        watchers.add(watcher)
        super.addTextChangedListener(watcher)
    }

}
