/*
 * A base for MaterialSpinner adapters. Subclasses supply only labelFor, and getDisplayText sends
 * each item through it.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import com.alvora.tbapp.views.spinner.MaterialSpinnerAdapter

/** A MaterialSpinner's items ([items]), each shown by [labelFor]. */
abstract class SpinnerAdapter<T>(context: Context, val items: MutableList<T> = ArrayList()) : MaterialSpinnerAdapter<T>(context, items) {
    val inflater: LayoutInflater = LayoutInflater.from(context)

    abstract fun labelFor(item: T): String

    /**
     * A null item shows as an empty string and never reaches labelFor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getDisplayText(item: Any?): String = if (item == null) "" else labelFor(item as T)
}
