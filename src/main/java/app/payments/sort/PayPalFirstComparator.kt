/*
 * Reduces each payment to whether its paymentMethod is PAY_PAL and compares those booleans with
 * p2's first, reversing the argument order; every other method gives the same false value.
 */
package app.payments.sort

import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.payments.models.PaymentMethod
import comparison.CompareUtil
import java.util.Comparator

/**
- sorting payments by payment method
- PayPal first.
 */

class PayPalFirstComparator : Comparator<Payment> {

    override fun compare(p1: Payment, p2: Payment): Int {

        return CompareUtil.compareValues(
            p2.paymentMethod == PaymentMethod.PAY_PAL,
            p1.paymentMethod == PaymentMethod.PAY_PAL
        )
    }
}
