/*
 * Compares payments only by the isCreditCardPayment result, passing p2's value first so the order
 * is inverted; CreditCardFirstAltComparator has the same body.
 */
package app.payments.sort

import com.alvora.tbapp.features.payments.models.Payment
import comparison.CompareUtil
import app.savedstate.isCreditCardPayment
import java.util.Comparator

/**
- sorting by availability of CreditCard key
- CreditCard first.
 */

class CreditCardFirstComparator : Comparator<Payment> {

    override fun compare(p1: Payment, p2: Payment): Int {

        return CompareUtil.compareValues(p2.isCreditCardPayment(), p1.isCreditCardPayment())
    }
}
