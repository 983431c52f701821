/*
 * Orders payments by userName, passing firstPayment's name first, so it gives the same result as
 * UserNameOrderComparator.
 */
package app.payments.sort

import com.alvora.tbapp.features.payments.models.Payment
import comparison.CompareUtil
import java.util.Comparator

/**
- sorting payments according to payment.userName value
 */

class UserNameComparator : Comparator<Payment> {

    override fun compare(firstPayment: Payment, secondPayment: Payment): Int {

        return CompareUtil.compareValues(firstPayment.userName, secondPayment.userName)
    }
}
