/*
 * Builds the barcode area. Init inflates the layout, looks up the code text, the disclaimer text,
 * the image and the print button, and bundles all four into binding. A missing view throws a
 * NullPointerException naming its resource, so a layout that drifts from these IDs fails at
 * construction rather than when a caller fills it. The class sets no content itself; callers write
 * through binding.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import com.alvora.tbapp.R
import databinding.OrderBarcodeViewBinding

class OrderBarcodeView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), LifecycleObserver {

    val binding: OrderBarcodeViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_order_barcode, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val code: AppCompatTextView = ViewBindings.findChildViewById(this, R.id.view_order_barcode_code_text)
            ?: throw missingView(R.id.view_order_barcode_code_text)
        val disclaimer: AppCompatTextView = ViewBindings.findChildViewById(this, R.id.view_order_barcode_disclaimer_text)
            ?: throw missingView(R.id.view_order_barcode_disclaimer_text)
        val image: AppCompatImageView = ViewBindings.findChildViewById(this, R.id.view_order_barcode_image)
            ?: throw missingView(R.id.view_order_barcode_image)
        val printButton: AppCompatButton = ViewBindings.findChildViewById(this, R.id.view_order_barcode_print_button)
            ?: throw missingView(R.id.view_order_barcode_print_button)
        // Arguments go in the binding's constructor order; the two text views share a type, so
        // swapping them would still compile but put each text in the wrong place.
        binding = OrderBarcodeViewBinding(code, disclaimer, image, printButton)
    }
}
