/*
 * Shows the list of ordered items. Init inflates the layout, requires the list and its title to
 * exist, and wires the list to a new OrderItemsAdapter with a divider drawn between rows. Callers
 * fill the list through the public adapter field, which is the same instance the RecyclerView
 * uses.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.views

import adapters.OrderItemsAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alvora.tbapp.R
import decorations.DividerDecoration

class OrderDishesView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val adapter: OrderItemsAdapter

    init {
        LayoutInflater.from(context).inflate(R.layout.view_order_items, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val recyclerView: RecyclerView = ViewBindings.findChildViewById(this, R.id.order_items_view_rcv)
            ?: throw missingView(R.id.order_items_view_rcv)
        // The title is checked only for presence and is not kept.
        ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.order_items_view_title)
            ?: throw missingView(R.id.order_items_view_title)

        adapter = OrderItemsAdapter(context)
        recyclerView.apply {
            addItemDecoration(
                DividerDecoration(context).apply {
                    // The divider drawable is set on the decoration before the decoration is
                    // added.
                    setDrawable(ContextCompat.getDrawable(context, R.drawable.dish_adapter_divider))
                }
            )
            // Qualified because inside apply the bare name adapter would refer to the
            // RecyclerView's own adapter property, making this a self-assignment.
            adapter = this@OrderDishesView.adapter
        }
    }
}
