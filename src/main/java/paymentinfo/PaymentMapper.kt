/*
 * Maps a placed order's payment to the string and the icon of its summary row. name picks a string
 * by paymentMethod and, for credit cards, also by creditCardType; code picks a drawable by
 * paymentMethod alone. In both, MONEY_CARD and TEN_BIS share one branch that isAlvoraCredit
 * splits, and any method not listed falls to a generic value.
 */
package paymentinfo

import android.content.Context
import androidx.annotation.DrawableRes
import com.alvora.tbapp.R
import com.alvora.tbapp.features.order.post.orderconfirmation.models.OrderCreditCardType
import com.alvora.tbapp.features.order.post.orderconfirmation.models.OrderPayment
import com.alvora.tbapp.features.order.post.orderconfirmation.models.OrderPaymentMethod

/**
 * Display name and icon of one payment of a placed order (the order summary's payment rows).
 */
object PaymentMapper {

    /** The payment's display name: the card brand for credit cards, else the payment method. */
    fun name(payment: OrderPayment, context: Context): String = context.getString(
        when (payment.paymentMethod) {
            // A credit card whose brand value is none of those listed is named with the generic
            // credit-card string.
            OrderPaymentMethod.CREDIT_CARD -> when (payment.creditCardType) {
                OrderCreditCardType.AMEX -> R.string.payment_credit_card_amex
                OrderCreditCardType.DINERS -> R.string.payment_credit_card_diners
                OrderCreditCardType.DISCOVER -> R.string.payment_credit_card_discover
                OrderCreditCardType.ISRACARD -> R.string.payment_credit_card_isracard
                OrderCreditCardType.MASTERCARD -> R.string.payment_credit_card_mastercard
                OrderCreditCardType.VISA -> R.string.payment_credit_card_visa
                OrderCreditCardType.LEUMICARD -> R.string.payment_credit_card_leumicard
                OrderCreditCardType.CAL -> R.string.payment_credit_card_cal
                OrderCreditCardType.MAESTRO -> R.string.payment_credit_card_maestro
                else -> R.string.payment_credit_card
            }
            // With isAlvoraCredit either method reads as the balance; without it, both read as a
            // money card.
            OrderPaymentMethod.MONEY_CARD, OrderPaymentMethod.TEN_BIS ->
                if (payment.isAlvoraCredit) R.string.payment_balance else R.string.payment_money_card
            OrderPaymentMethod.CASH -> R.string.payment_cash
            OrderPaymentMethod.PAY_PAL -> R.string.payment_paypal
            OrderPaymentMethod.APPLE_PAY -> R.string.payment_apple_pay
            else -> R.string.payment_other
        }
    )

    /** The icon of the payment's kind. */
    @DrawableRes
    fun code(payment: OrderPayment): Int = when (payment.paymentMethod) {
        // Every credit card gets the add-card icon whatever its brand; cash, PayPal, Apple Pay and
        // unlisted methods get the search-payment icon.
        OrderPaymentMethod.CREDIT_CARD -> R.drawable.ic_add_credit_card
        OrderPaymentMethod.MONEY_CARD, OrderPaymentMethod.TEN_BIS ->
            if (payment.isAlvoraCredit) R.drawable.ic_cashier_credit else R.drawable.ic_money_card
        else -> R.drawable.ic_search_payment
    }
}
