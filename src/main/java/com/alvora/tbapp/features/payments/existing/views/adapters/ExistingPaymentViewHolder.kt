/*
 * Holds the four views of one existing-payment row, found once when the holder is built so that
 * binding code can reuse them. Every lookup is cast to a non-null type, so building the holder
 * fails if a lookup yields null or a different view type.
 */
package com.alvora.tbapp.features.payments.existing.views.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alvora.tbapp.R
import norsara.com.gencycler.GencyclerHolder

class ExistingPaymentViewHolder(view: View) : GencyclerHolder(view) {
    val existingPaymentItemImage = findView(R.id.existing_payment_item_image) as AppCompatImageView
    val existingPaymentDetails = findView(R.id.existing_payment_details) as AppCompatTextView
    val existingPaymentBalance = findView(R.id.existing_payment_balance) as AppCompatTextView
    val existingPaymentItemCheckbox = findView(R.id.existing_payment_item_checkbox) as AppCompatCheckBox
}
