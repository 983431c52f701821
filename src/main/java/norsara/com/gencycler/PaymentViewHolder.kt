/*
 * Holds a payment row's item image, details text, remove image and progress bar, all looked up
 * once when the holder is constructed.
 */
package norsara.com.gencycler

import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.alvora.tbapp.R

class PaymentViewHolder(view: View) : GencyclerHolder(view) {

    val itemPaymentEditItemImage = findView(R.id.item_payment_edit_item_image) as AppCompatImageView
    val itemPaymentEditDetails = findView(R.id.item_payment_edit_details) as AppCompatTextView
    val itemPaymentEditRemoveImage = findView(R.id.item_payment_edit_remove_image) as AppCompatImageView
    /**
     * This cast is to ProgressBar rather than an AppCompat class, so the layout must place a
     * ProgressBar or a subclass at this id.
     */
    val itemPaymentEditProgress = findView(R.id.item_payment_edit_progress) as ProgressBar
}
