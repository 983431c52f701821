/*
 * Binds Payment rows in a split-payment list: each row shows a title and icon from PaymentDisplay,
 * an optional balance line, and one of three looks chosen by PaymentRules (amount editing, locked,
 * or normal). The view holder caches its views and a money watcher. bind sets the per-row views
 * and click listeners, and recycle clears the listeners and the amount field before the row is
 * reused.
 */
package com.alvora.tbapp.features.payments.split

import colors.ColorResolver
import databinding.SplitPaymentItemBinding
import money.Money
import paymentdisplay.PaymentDisplay
import paymentrules.PaymentRules
import textwatchers.MoneyTextWatcher

import android.graphics.PorterDuff
import android.text.SpannableStringBuilder
import android.view.View

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.alvora.tbapp.R
import com.alvora.tbapp.features.payments.models.Payment

class SplitPaymentsAdapter(
) : RecyclerView.Adapter<SplitPaymentsAdapter.SplitPaymentViewHolder>() {

    inner class SplitPaymentViewHolder(binding: SplitPaymentItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        private val removeImageView = binding.paymentRemoveImageView
        private val titleTextView = binding.paymentTitleTextView
        private val balanceTextView = binding.paymentBalanceTextView
        private val methodTypeImageView = binding.methodTypeImageView

        private val suggestionButtonTextView = binding.paymentSuggestionTextView
        private val optionalAddButtonTextView = binding.paymentAddTextView

        private val amountChangingGroup = binding.amountChangingGroup
        private val amountEditText = binding.incomingByTXRestaurantEditText
        /**
         * Kept so recycle() can attach it again after all watchers on the amount field are
         * removed.
         */
        private val moneyTextWatcher: MoneyTextWatcher
        init {
            // This is set up once per holder, not on each bind. Choosing or removing a card hides
            // the keyboard and takes focus away from the amount field.
            moneyTextWatcher = binding.incomingByTXRestaurantEditText.setupMoneyInputListener(
                binding.rootContainer.contentView,
                binding.paymentTitleTextView.context.getString(R.string.checkout_split_payments_no_balance_with_coupications_alert),
                onCardChosen = {
                    binding.incomingByTXRestaurantEditText.dismissKeyboard()
                    amountEditText.clearFocus()
                },
                onCardRemove = {
                    binding.incomingByTXRestaurantEditText.dismissKeyboard()
                    amountEditText.clearFocus()
                }
            )
        }


        /**
         * Each state sets visibility and colours here, so a reused row shows no stale state.
         */
        fun bind(payment: Payment) {
            // Only the locked branch sets a filter, so clearing it first stops a gray tint carried
            // over from a locked payment bound earlier.
            methodTypeImageView.clearColorFilter()
            // Amount-changing is tested before locked, so a payment that matches both gets the
            // editable look with the amount group shown.
            if (PaymentRules.isAmountChanging(payment)) {
                amountChangingGroup.visibility = View.VISIBLE
                removeImageView.setImageResource(R.drawable.ic_remove_dark)
                optionalAddButtonTextView.visibility = View.GONE
                titleTextView.setTextColor(ColorResolver.getColor(itemView.context, R.color.black))
                balanceTextView.setTextColor(ColorResolver.getColor(itemView.context, R.color.tb_blue))
            } else if (PaymentRules.isLocked(payment)) {
                amountChangingGroup.visibility = View.GONE
                removeImageView.setImageResource(R.drawable.ic_remove_gray)
                optionalAddButtonTextView.visibility = View.VISIBLE
                methodTypeImageView.setColorFilter(
                    ColorResolver.getColor(
                        itemView.context,
                        R.color.gray_light
                    ), PorterDuff.Mode.SRC_IN
                )
                titleTextView.setTextColor(ColorResolver.getColor(itemView.context, R.color.gray_light))
                balanceTextView.setTextColor(ColorResolver.getColor(itemView.context, R.color.gray_light))
            } else {
                amountChangingGroup.visibility = View.GONE
                removeImageView.setImageResource(R.drawable.ic_remove_dark)
                optionalAddButtonTextView.visibility = View.GONE
                titleTextView.setTextColor(ColorResolver.getColor(itemView.context, R.color.black))
                balanceTextView.setTextColor(ColorResolver.getColor(itemView.context, R.color.tb_blue))
            }

            // The line is shown for a payment flagged isAlvoraCredit, or for one whose prepaid
            // balance reads above zero. For example, a non-credit payment with balance 0 hides it.
            balanceTextView.visibility =
                if (payment.isAlvoraCredit || Money.valueOrZero(payment.prepaidBalance) > 0) View.VISIBLE else View.GONE

            // This repeats the visibility test, so the text is rebuilt only when the line is
            // shown; a hidden line keeps its old text.
            if (payment.isAlvoraCredit || Money.valueOrZero(payment.prepaidBalance) > 0) {
                val balance = SpannableStringBuilder()
                    .append(itemView.context.getString(R.string.payment_balance))
                    .append(" \u00b7 ")
                    .append(
                        CurrencyHelper.formatApiPrice(Money.valueOrZero(payment.prepaidBalance), payment.prepaidCurrency)
                    )
                    .let {
                        // The joined text is parsed as HTML in compact mode, so markup in the
                        // label or the formatted price is rendered rather than shown.
                        HtmlCompat.fromHtml(it.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
                    }

                balanceTextView.text = balance
            }

            // New listeners are made on each bind and capture this row's current payment, so a
            // reused row's click refers to the payment it now shows.
            removeImageView.setOnClickListener(
                RemovePaymentClickListener(payment)
            )

            suggestionButtonTextView.setOnClickListener(
                SuggestionClickListener()
            )

            optionalAddButtonTextView.setOnClickListener(
                OptionalAddClickListener()
            )

            val paymentDisplay = PaymentDisplay(
                payment = payment,
            )
            // The title and the icon both come from the same PaymentDisplay built for this
            // payment.
            val cardTitle = paymentDisplay.title(context = itemView.context)

            titleTextView.text = cardTitle
            methodTypeImageView.setImageResource(paymentDisplay.iconRes())
        }

        fun recycle() {
            removeImageView.setOnClickListener(null)
            suggestionButtonTextView.setOnClickListener(null)
            suggestionButtonTextView.text = null
            optionalAddButtonTextView.setOnClickListener(null)
            // Every watcher on the field is dropped before the text is cleared. The money watcher
            // therefore does not react to the emptied field before it is added back.
            amountEditText.removeAllTextWatchers()
            amountEditText.setText(null)
            amountEditText.addTextChangedListener(moneyTextWatcher)
        }
    }
}
