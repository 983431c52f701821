package com.alvora.tbapp.views.spinner

import android.content.Context
import android.widget.ArrayAdapter

/**
 * The list behind a [MaterialSpinner]: it shows each item's display text and remembers the
 * position the spinner selected.
 */
open class MaterialSpinnerAdapter<T>(context: Context, items: List<T>) :
    ArrayAdapter<T>(context, android.R.layout.simple_list_item_1, items) {

    /** The selected position, -1 while nothing is selected; the spinner keeps it in step. */
    var selectedPosition: Int = -1

    /** The text the spinner shows for [item]. */
    open fun getDisplayText(item: Any?): String = item?.toString() ?: ""
}
