package app.payments.sort

import com.alvora.tbapp.features.payments.models.Payment
import comparison.CompareUtil
import app.savedstate.isCreditCardPayment
import java.util.Comparator

/**
- alt sorting by availability of CreditCard key
- CreditCard first.
 */

class CreditCardFirstAltComparator : Comparator<Payment> {

    override fun compare(p1: Payment, p2: Payment): Int {

        // Same ordering as CreditCardFirstComparator: credit-card payments first, the rest tie.
        return CompareUtil.compareValues(p2.isCreditCardPayment(), p1.isCreditCardPayment())
    }
}
