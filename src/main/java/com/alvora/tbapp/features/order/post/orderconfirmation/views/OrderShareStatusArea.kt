/*
 * Builds the share-status area. Init inflates the layout, requires its single button, and exposes
 * that button through binding for callers to wire up.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import com.alvora.tbapp.R
import databinding.OrderShareStatusAreaBinding

class OrderShareStatusArea
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), LifecycleObserver {

    val binding: OrderShareStatusAreaBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_order_share_status, this)
        // With only one view to find, the exception is built inline; a layout without the button
        // still fails at construction, naming the resource.
        val button: AppCompatButton = ViewBindings.findChildViewById(this, R.id.share_order_status_view_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.share_order_status_view_button)
            )
        binding = OrderShareStatusAreaBinding(button)
    }
}
