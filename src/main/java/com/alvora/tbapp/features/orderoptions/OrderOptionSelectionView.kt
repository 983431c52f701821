/*
 * Custom ConstraintLayout that inflates its own layout into itself and makes construction fail
 * when that layout lacks the required ComposeView.
 */
package com.alvora.tbapp.features.orderoptions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvora.tbapp.R
import listeners.OrderOptionSelectionListener

class OrderOptionSelectionView : ConstraintLayout {

    /**
     * Instantiates a new instance of this class
     *
     */
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet,
        0,
        0
    ) {
        // Inflating with attachToRoot false returns the layout's root rather than attaching it, so
        // the next line adds it as a child explicitly.
        val v = LayoutInflater.from(context).inflate(R.layout.view_order_option_selection, this, false)
        addView(v)
        val view = v
        // The lookup is only a presence check and its result is not kept; a missing ComposeView
        // throws a NullPointerException naming the resource.
        view.findViewById<ComposeView>(R.id.order_selection_view_compose_view) ?: run {
            val resources = view.resources
            val missingId = "Missing required view with ID: "
            throw NullPointerException(missingId + resources.getResourceName(R.id.order_selection_view_compose_view))
        }
    }

    fun setListener(listener: OrderOptionSelectionListener) {

    }
}
