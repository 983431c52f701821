/*
 * Both methods test the same cases in the same order: credit first, then a credit card, whose
 * label and icon come from CardDisplay, then any other method.
 */
package model

import android.content.Context
import androidx.annotation.DrawableRes
import cards.CardDisplay
import com.alvora.tbapp.R
import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.payments.models.PaymentMethod

/** The name and icon a checkout payment row shows for [payment]. */
class PaymentDisplayInfo(private val payment: Payment) {

    /**
     * For any other method, an empty description falls back to the user name.
     */
    fun getTitle(context: Context): String = when {
        payment.isAlvoraCredit -> context.getString(R.string.page_account_10bis_credit)
        payment.paymentMethod == PaymentMethod.CREDIT_CARD -> CardDisplay(payment).label(context)
        else -> payment.paymentMethodDescription.ifEmpty { payment.userName }
    }

    @DrawableRes
    fun getIconRes(): Int = when {
        // Any other method gets the money card icon.
        payment.isAlvoraCredit -> R.drawable.ic_10bis_card
        payment.paymentMethod == PaymentMethod.CREDIT_CARD -> CardDisplay(payment).icon
        else -> R.drawable.ic_money_card
    }
}
