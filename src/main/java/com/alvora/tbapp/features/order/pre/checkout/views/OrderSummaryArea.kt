/*
 * Inflates view_order_summary_area into this ConstraintLayout and keeps a binding that holds the
 * root view and the layout's ComposeView.
 */
package com.alvora.tbapp.features.order.pre.checkout.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ViewFinder
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.ViewOrderSummaryAreaBinding

class OrderSummaryArea @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    private val binding: ViewOrderSummaryAreaBinding = run {
        LayoutInflater.from(context).inflate(R.layout.view_order_summary_area, this)
        // Fails at construction with the resource name when the layout has no such ComposeView,
        // rather than failing later on a null reference.
        val composeView = ViewFinder.find(R.id.order_summary_compose_view, this) as ComposeView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.order_summary_compose_view)
            )
        ViewOrderSummaryAreaBinding(this, composeView)
    }

}
