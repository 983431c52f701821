/*
 * Reduces each payment to whether its paymentMethod is GOOGLE_PAY and compares those booleans with
 * p2's first, reversing the argument order; every other method gives the same false value.
 */
package app.payments.sort

import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.payments.models.PaymentMethod
import comparison.CompareUtil
import java.util.Comparator

/**
- sorting payments by payment method
- Google Pay first.
 */

class GooglePayFirstComparator : Comparator<Payment> {

    override fun compare(p1: Payment, p2: Payment): Int {

        return CompareUtil.compareValues(
            p2.paymentMethod == PaymentMethod.GOOGLE_PAY,
            p1.paymentMethod == PaymentMethod.GOOGLE_PAY
        )
    }
}
