/*
 * Compares two payments by their credit flag alone, passing p1's flag first so the order is the
 * reverse of AppCreditFirstComparator.
 */
package app.payments.sort

import com.alvora.tbapp.features.payments.models.Payment
import comparison.CompareUtil
import java.util.Comparator

/**
- App credit last.
 */
class AppCreditLastComparator : Comparator<Payment> {

    override fun compare(p1: Payment, p2: Payment): Int {

        return CompareUtil.compareValues(p1.isAlvoraCredit, p2.isAlvoraCredit)
    }
}
