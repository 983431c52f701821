/*
 * Shows the list of payments. Init inflates the layout, requires the list and its title to exist,
 * and attaches a new OrderPaymentsAdapter to the list. Callers supply the rows through the public
 * adapter field, the same instance the RecyclerView holds.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.views

import adapters.OrderPaymentsAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alvora.tbapp.R

class OrderPaymentsView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val adapter: OrderPaymentsAdapter

    init {
        LayoutInflater.from(context).inflate(R.layout.view_order_payments, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val recyclerView: RecyclerView = ViewBindings.findChildViewById(this, R.id.order_payments_view_rcv)
            ?: throw missingView(R.id.order_payments_view_rcv)
        // The title is looked up only to require that it exists.
        ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.order_payments_view_title)
            ?: throw missingView(R.id.order_payments_view_title)

        adapter = OrderPaymentsAdapter(context)
        // There is no apply block here, so the right-hand adapter resolves to this view's field.
        recyclerView.adapter = adapter
    }
}
