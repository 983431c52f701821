/*
 * Maps each emission of the repository's payments state to its inactive, non-optional payments,
 * reordered by a chain of six comparators.
 */
package app.payments.usecases

import app.payments.sort.AssignedReverseComparator
import app.payments.sort.PaymentMethodOrdinalComparator
import app.payments.sort.CashFirstAltComparator as ReversedPaymentKeyHAltComparator
import app.payments.sort.CreditCardFirstAltComparator as ReversedPaymentKeyIAltComparator
import app.payments.sort.AppCreditFirstComparator as AlvoraCreditReverseComparator
import app.payments.sort.UserNameOrderComparator
import app.savedstate.filterInactiveNonOptional
import com.alvora.tbapp.features.payments.models.Payment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import payments.repository.PaymentsRepository

class InactivePaymentsFlowProvider(private val repository: PaymentsRepository) : InactivePaymentsFlowSource {

    /**
     * A later comparator in the then chain is consulted only when all earlier ones tie, so
     * AlvoraCreditReverseComparator decides first and UserNameOrderComparator only breaks the last
     * ties. sortedWith builds a new, stable-sorted list, so payments tied on all six keys keep
     * their repository order.
     */
    override operator fun invoke(): Flow<List<Payment>> = repository.paymentsState.transform { payments->
        emit(
            payments.filterInactiveNonOptional().sortedWith(
                AlvoraCreditReverseComparator()
                    .then(ReversedPaymentKeyIAltComparator())
                    .then(ReversedPaymentKeyHAltComparator())
                    .then(PaymentMethodOrdinalComparator())
                    .then(AssignedReverseComparator())
                    .then(UserNameOrderComparator())
            )
        )
    }
}
