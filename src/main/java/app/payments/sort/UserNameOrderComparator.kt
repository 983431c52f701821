/*
 * Orders payments by userName in p1-then-p2 order, the same comparison as UserNameComparator.
 */
package app.payments.sort

import com.alvora.tbapp.features.payments.models.Payment
import comparison.CompareUtil
import java.util.Comparator

/**
- Sorting according to payment user name
 */

class UserNameOrderComparator : Comparator<Payment> {

    override fun compare(p1: Payment, p2: Payment): Int {

        return CompareUtil.compareValues(p1.userName, p2.userName)
    }
}
