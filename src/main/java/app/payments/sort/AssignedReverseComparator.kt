package app.payments.sort

import com.alvora.tbapp.features.payments.models.Payment
import comparison.CompareUtil
import java.util.Comparator

/**
- sorting according to assigned flag
- assigned payments go first.
 */

class AssignedReverseComparator : Comparator<Payment> {

    override fun compare(p1: Payment, p2: Payment): Int {

        // Orders exactly like AssignedComparator: assigned payments before unassigned ones.
        return CompareUtil.compareValues(p2.assigned, p1.assigned)
    }
}
