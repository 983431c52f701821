/*
 * Holds typed references to the views of one OTL credit card row: the root, a selection radio
 * button, an image, a details text and an expiry text. They are looked up once, when the holder is
 * built, so binding code can set them without searching the view tree again.
 */
package com.alvora.tbapp.features.cards.moneycard.otl.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.radiobutton.MaterialRadioButton
import com.alvora.tbapp.R
import norsara.com.gencycler.GencyclerHolder

class OTLCreditCardViewHolder(view: View) : GencyclerHolder(view) {
    /**
     * Each cast runs at construction, so the holder cannot be created if an id resolves to a view
     * of a different class.
     */
    val otlCreditCardRoot: ConstraintLayout = findView(R.id.item_otl_credit_card_root) as ConstraintLayout
    val otlCreditCardItemRadioButton: MaterialRadioButton = findView(R.id.item_otl_credit_card_item_radio_button) as MaterialRadioButton
    val otlCreditCardItemImage: AppCompatImageView = findView(R.id.item_otl_credit_card_item_image) as AppCompatImageView
    val otlCreditCardDetails: AppCompatTextView = findView(R.id.item_otl_credit_card_details) as AppCompatTextView
    val otlCreditCardExpDate: AppCompatTextView = findView(R.id.item_otl_credit_card_exp_date) as AppCompatTextView
}
