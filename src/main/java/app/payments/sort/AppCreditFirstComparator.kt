/*
 * Compares two payments by their credit flag alone, passing p2's flag first so the order is the
 * reverse of AppCreditLastComparator.
 */
package app.payments.sort

import com.alvora.tbapp.features.payments.models.Payment
import comparison.CompareUtil
import java.util.Comparator

/**
- App credit first.
 */
class AppCreditFirstComparator : Comparator<Payment> {

    override fun compare(p1: Payment, p2: Payment): Int {

        return CompareUtil.compareValues(p2.isAlvoraCredit, p1.isAlvoraCredit)
    }
}
