/*
 * Holds an order payment row's image plus its name and amount text views, found once at
 * construction; a layout view of another type at any of these ids makes that cast throw there.
 */
package norsara.com.gencycler

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.alvora.tbapp.R

class OrderPaymentItemViewHolder(view: View) : GencyclerHolder(view) {

    val orderPaymentItemImage = findView(R.id.order_payment_item_image) as AppCompatImageView
    val orderPaymentItemName = findView(R.id.order_payment_item_name) as AppCompatTextView
    val orderPaymentItemAmount = findView(R.id.order_payment_item_amount) as AppCompatTextView
}
