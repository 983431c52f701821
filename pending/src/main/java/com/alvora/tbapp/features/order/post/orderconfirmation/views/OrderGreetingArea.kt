package com.alvora.tbapp.features.order.post.orderconfirmation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.t
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.i0_2
import com.alvora.tbapp.R
import databinding.OrderGreetingAreaBinding

/**
 * Unlike the sibling views, the layout is inflated detached and added explicitly. Lookups
 * therefore search from the inflated root.
 */
class OrderGreetingArea
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), i0_2 {

    val binding: OrderGreetingAreaBinding

    init {
        // Passing this as the parent while not attaching lets the layout's own layout params apply
        // when added.
        val view = LayoutInflater.from(context).inflate(R.layout.view_order_greeting, this, false)
        addView(view)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val deliveryText: AppCompatTextView = t.f(R.id.order_greeting_view_delivery_text, view)
            ?: throw missingView(R.id.order_greeting_view_delivery_text)
        val image: AppCompatImageView = t.f(R.id.order_greeting_view_image, view)
            ?: throw missingView(R.id.order_greeting_view_image)
        // The pickup text is required but not kept in the binding.
        t.f<AppCompatTextView>(R.id.order_greeting_view_pickup_text, view)
            ?: throw missingView(R.id.order_greeting_view_pickup_text)
        binding = OrderGreetingAreaBinding(deliveryText, image)
    }
}
