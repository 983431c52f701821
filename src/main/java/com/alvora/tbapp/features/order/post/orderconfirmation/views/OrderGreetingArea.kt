/*
 * Builds the greeting area. Init inflates the layout as a separate root, adds that root as this
 * view's child, requires three child views, and keeps the delivery text and the image in binding.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import com.alvora.tbapp.R
import databinding.OrderGreetingAreaBinding

class OrderGreetingArea
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), LifecycleObserver {

    val binding: OrderGreetingAreaBinding

    init {
        // Inflated with attachToRoot false, so inflate returns the layout's own root rather than
        // this. The lookups below search that root, which is why it is added by hand on the next
        // line.
        val view = LayoutInflater.from(context).inflate(R.layout.view_order_greeting, this, false)
        addView(view)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val deliveryText: AppCompatTextView = ViewBindings.findChildViewById(view, R.id.order_greeting_view_delivery_text)
            ?: throw missingView(R.id.order_greeting_view_delivery_text)
        val image: AppCompatImageView = ViewBindings.findChildViewById(view, R.id.order_greeting_view_image)
            ?: throw missingView(R.id.order_greeting_view_image)
        // The pickup text is only required to exist; it is not part of binding.
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.order_greeting_view_pickup_text)
            ?: throw missingView(R.id.order_greeting_view_pickup_text)
        binding = OrderGreetingAreaBinding(deliveryText, image)
    }
}
