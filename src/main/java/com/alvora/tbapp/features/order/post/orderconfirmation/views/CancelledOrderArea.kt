/*
 * Builds the cancelled-order area. Init inflates the layout, requires a button and a text view to
 * exist, and exposes only the button through binding, so callers can attach its click handling.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import com.alvora.tbapp.R
import databinding.CancelledOrderAreaBinding

class CancelledOrderArea
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), LifecycleObserver {

    val binding: CancelledOrderAreaBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_cancelled_order_area, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val button: AppCompatButton = ViewBindings.findChildViewById(this, R.id.cancelled_order_area_to_restaurants_list_button)
            ?: throw missingView(R.id.cancelled_order_area_to_restaurants_list_button)
        // The text view is checked but not kept, so a layout without it fails here even though
        // nothing in this class uses it.
        ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.cancelled_order_area_to_restaurants_text)
            ?: throw missingView(R.id.cancelled_order_area_to_restaurants_text)
        binding = CancelledOrderAreaBinding(button)
    }
}
