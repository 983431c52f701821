/*
 * Holds one payment-report row: a card image, text views for card name, card identifier and sum,
 * and a divider. Each view is resolved once in the constructor and kept for binding code.
 */
package norsara.com.gencycler

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.alvora.tbapp.R

class PaymentReportViewHolder(view: View) : GencyclerHolder(view) {

    val paymentTransactionOverviewItemCardImg = findView(R.id.payment_transaction_overview_item_card_img) as AppCompatImageView
    val paymentTransactionOverviewItemCardName = findView(R.id.payment_transaction_overview_item_card_name) as AppCompatTextView
    val paymentTransactionOverviewItemCardIdentifier = findView(R.id.payment_transaction_overview_item_card_identifier) as AppCompatTextView
    val paymentTransactionOverviewItemSum = findView(R.id.payment_transaction_overview_item_sum) as AppCompatTextView
    /**
     * Declared as plain View with no cast, so any view class at this id is accepted and binding
     * code can only use View members on it.
     */
    val paymentTransactionOverviewItemDivider: View = findView(R.id.payment_transaction_overview_item_divider)
}
