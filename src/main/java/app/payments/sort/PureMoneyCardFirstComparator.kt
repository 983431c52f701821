package app.payments.sort

import com.alvora.tbapp.features.payments.models.Payment
import comparison.CompareUtil
import app.savedstate.isPureMoneyCard
import java.util.Comparator

/**
- sorting by availability of PureMoney flag
- Pure Money first.
 */

class PureMoneyCardFirstComparator : Comparator<Payment> {

    override fun compare(p1: Payment, p2: Payment): Int {

        // Second payment is passed first to reverse the order, so pure-money cards sort ahead.
        return CompareUtil.compareValues(p2.isPureMoneyCard(), p1.isPureMoneyCard())
    }
}
