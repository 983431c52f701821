package app.payments.sort

import com.alvora.tbapp.features.payments.models.Payment
import comparison.CompareUtil
import app.savedstate.isCashPayment
import java.util.Comparator

/**
- alt sorting by availability of hasCash flag
- Cash in first.
 */

class CashFirstAltComparator() : Comparator<Payment> {

    override fun compare(p1: Payment, p2: Payment): Int {

        // Same ordering as CashFirstComparator: cash payments first, the rest tie.
        return CompareUtil.compareValues(p2.isCashPayment(), p1.isCashPayment())
    }
}
