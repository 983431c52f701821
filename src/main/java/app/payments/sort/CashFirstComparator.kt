package app.payments.sort

import com.alvora.tbapp.features.payments.models.Payment
import comparison.CompareUtil
import app.savedstate.isCashPayment
import java.util.Comparator

/**
- sorting by availability of hasCash flag
- Cash in first.
 */

class CashFirstComparator() : Comparator<Payment> {

    override fun compare(p1: Payment, p2: Payment): Int {

        // Arguments are reversed so cash payments sort first; non-cash payments tie.
        return CompareUtil.compareValues(p2.isCashPayment(), p1.isCashPayment())
    }
}
