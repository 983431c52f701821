/*
 * Shows a split-payment screen: a vertical list driven by SplitPaymentsAdapter, plus link, card
 * and add-payment buttons whose clicks are forwarded to one Listener, which setListener also hands
 * to the adapter. A click on the card button either builds credit-note text through
 * showCreditNote, when a payment is flagged isAlvoraCredit, or just reveals creditCard if it has
 * text, and then hides itself. showCreditNote builds the link button's text, which can end in a
 * clickable span that reports a card id.
 */
package com.alvora.tbapp.features.payments.split

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.SplitPaymentsBinding
import com.alvora.tbapp.features.payments.models.Payment
import locale.LocaleHolder
import spans.LinkSpan
import utils.ContextColors
import java.text.NumberFormat

class SplitPaymentsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {
    /**
     * The two-argument inflate attaches the layout's views directly to this ConstraintLayout
     * rather than to a separate root.
     */
    private val binding = SplitPaymentsBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = SplitPaymentsAdapter()
    private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(LocaleHolder.locale)
    private var listener: Listener? = null
    /**
     * Consulted on card-button clicks and by showCreditNote to find the credit payment; it starts
     * empty.
     */
    private var payments = emptyList<Payment>()

    init {
        binding.verticalStepperView.layoutManager = LinearLayoutManager(context)
        binding.verticalStepperView.adapter = adapter
        with(binding) {
            // Passes the total's displayed text, not a parsed number, to the listener.
            linkButton.setOnClickListener { listener?.onLinkClicked(totalValue.text.toString()) }
            cardButton.setOnClickListener {
                // With a credit payment present, the note is built with visible = false, so only
                // the trimmed card text is shown, with no prefix or link; cardId is read from
                // linkButton's tag, which must hold an Int here.
                if (payments.any { it.isAlvoraCredit })
                    showCreditNote(
                        position = 1,
                        text = creditCard.text.toString(),
                        cardId = linkButton.tag as Int,
                        creditNote = context.getString(R.string.split_payments_link_card_credit_note_will),
                        visible = false
                    )
                else
                    creditCard.isVisible = creditCard.text.isNotEmpty()

                // Runs after either branch, so the card button hides itself after its first click.
                cardButton.isVisible = false
            }
            addPaymentButton.setOnClickListener { listener?.onAddPaymentClicked() }
        }
    }

    /**
     * One listener serves both the view and the adapter's list items; until this is called, clicks
     * are no-ops through the null-safe calls.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
        adapter.listener = listener
    }

    /**
     * Reveals creditCard and linkButton and sets linkButton's text: a fixed string when text is
     * empty, otherwise the trimmed text, optionally followed by a prefix and a clickable card
     * string; position is not read.
     */
    fun showCreditNote(
        position: Int,
        text: String,
        cardId: Int,
        creditNote: String,
        visible: Boolean
    ) {
        val creditPayment = payments.firstOrNull { it.isAlvoraCredit }
        binding.creditCard.isVisible = true
        binding.linkButton.apply {
            isVisible = true
            this.text = context.getString(R.string.split_payments_link_card_credit_note)
        }

        if (text.isEmpty()) {
            binding.linkButton.text = context.getString(R.string.split_payments_link_card_credit_note)
        } else {
            val builder = SpannableStringBuilder()
            builder.append(
                text.trim()
            )
            // Prefix and link are added only when creditNote is non-empty and visible is true, so
            // the card-button path, which passes false, gets neither.
            if (creditNote.isNotEmpty() && visible) {
                builder.append(" ")
                builder.append(context.getString(R.string.split_payments_link_card_credit_note_prefix))
                builder.append(" ")

                // The link is left out when the credit payment already uses this card: a credit
                // payment with card id 7 and cardId 7 gives no link, while cardId 3 gives one.
                if (creditPayment == null || creditPayment.cardId.toInt() != cardId) {
                    val ourString = context.getString(R.string.split_payments_link_card_credit_note_card)
                    val color = ContextColors.getColor(context, R.color.split_payments_link)
                    val clickable = LinkSpan(color) {
                        listener?.onCardSelected(cardId)
                    }
                    builder.append(ourString, clickable, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            // LinkMovementMethod is what routes touches on the span to its click handler; without
            // it the span would not respond.
            binding.linkButton.movementMethod = LinkMovementMethod.getInstance()
            binding.linkButton.text = builder
        }
    }

    /**
     * Extends the adapter's listener, so one implementation handles callbacks from both this view
     * and its list.
     */
    interface Listener : SplitPaymentsAdapter.AdapterListener {
        fun onLinkClicked(payments: String?)
        fun onAddPaymentClicked()
        fun onCardSelected(cardId: Int)
    }
}
