package app.galnora

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard

/** Orders the cashier page's cards: the credit card first, the money cards after it in their order. */
class CreditCardComparator : Comparator<MobilePaymentMoneyCard> {
    override fun compare(a: MobilePaymentMoneyCard, b: MobilePaymentMoneyCard): Int = b.isAlvoRaCredit.compareTo(a.isAlvoRaCredit)
}
