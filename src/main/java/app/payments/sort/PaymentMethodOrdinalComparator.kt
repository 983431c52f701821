/*
 * Orders payments by their paymentMethod enum ordinal with the arguments swapped, so for ordinals
 * 1 and 3 compareValues receives (3, 1), the opposite of plain ordinal order.
 */
package app.payments.sort

import com.alvora.tbapp.features.payments.models.Payment
import comparison.CompareUtil
import java.util.Comparator

/**
- sorting payments according to paymentMethod.ordinal, descending
 */

class PaymentMethodOrdinalComparator : Comparator<Payment> {

    override fun compare(firstPayment: Payment, secondPayment: Payment): Int {

        return CompareUtil.compareValues(secondPayment.paymentMethod.ordinal, firstPayment.paymentMethod.ordinal)
    }
}
