/*
 * Inflates the voucher details layout into this ConstraintLayout and binds its text views once
 * during construction. Five children are looked up in a fixed order, but the binding keeps only
 * three of them; the important and title views are checked for presence and then dropped.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import com.alvora.tbapp.R
import databinding.ViewOrderVoucherDetailsViewBinding

class OrderVoucherDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?

) : ConstraintLayout(context, attrs, 0), LifecycleObserver {

    val binding: ViewOrderVoucherDetailsViewBinding

    init {
        // Passing this as the root attaches the inflated children, which is why the lookups below
        // search this.
        LayoutInflater.from(context).inflate(R.layout.view_order_voucher_details_view, this)
        // Every child is required; the first missing one is reported by its resource name
        var missingId = R.id.view_order_voucher_details_disclaimer
        // Stays null unless all five lookups succeed, and the elvis check at the end turns a null
        // here into the exception.
        var views: ViewOrderVoucherDetailsViewBinding? = null
        val disclaimer = ViewBindings.findChildViewById<View>(this, R.id.view_order_voucher_details_disclaimer) as AppCompatTextView?
        if (disclaimer != null) {
            missingId = R.id.view_order_voucher_details_important
            // This view is only tested for presence and is not kept.
            if ((ViewBindings.findChildViewById<View>(this, R.id.view_order_voucher_details_important) as AppCompatTextView?) != null) {
                missingId = R.id.view_order_voucher_details_title
                if ((ViewBindings.findChildViewById<View>(this, R.id.view_order_voucher_details_title) as AppCompatTextView?) != null) {
                    missingId = R.id.view_order_voucher_details_user_name
                    val userName = ViewBindings.findChildViewById<View>(this, R.id.view_order_voucher_details_user_name) as AppCompatTextView?
                    if (userName != null) {
                        missingId = R.id.view_order_voucher_details_voucher_name
                        val voucherName =
                            ViewBindings.findChildViewById<View>(this, R.id.view_order_voucher_details_voucher_name) as AppCompatTextView?
                        if (voucherName != null) {
                            // Only the disclaimer, user name and voucher name views go into the
                            // binding.
                            views = ViewOrderVoucherDetailsViewBinding(disclaimer, userName, voucherName)
                        }
                    }
                }
            }
        }
        // For example, if only the title is absent, missingId still holds the title id when this
        // throws.
        binding = views
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }
}
