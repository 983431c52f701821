package app.payments.sort

import com.alvora.tbapp.features.payments.models.Payment
import comparison.CompareUtil
import java.util.Comparator

/**
- sorting according to payment.assigned flag
- assigned payments go first.
 */

class AssignedComparator : Comparator<Payment> {

    override fun compare(p1: Payment, p2: Payment): Int {

        // Arguments are reversed so assigned payments precede unassigned ones.
        return CompareUtil.compareValues(p2.assigned, p1.assigned)
    }
}
