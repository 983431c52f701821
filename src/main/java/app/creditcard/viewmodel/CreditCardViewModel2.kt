/*
 * Declares the abstract contract for a credit-card screen's view model. It exposes stored payments
 * as both a StateLiveData and a TrackedList, LiveData for loading and Event-wrapped Throwable and
 * PaymentResult streams, and commands to add, update, edit, remove and reload cards.
 * Implementations own all of this state; screens observe the fields and call the commands.
 */
package app.creditcard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.flowstate.Event
import app.payment.PaymentResult
import app.history.StateLiveData
import app.history.TrackedList
import com.alvora.tbapp.features.payments.models.Payment
import io.card.payment.CreditCard

abstract class CreditCardViewModel2 : ViewModel() {
    abstract val cardsState: StateLiveData<Payment>

    abstract val repository: TrackedList<Payment>

    abstract val paymentSource: LiveData<Event<Throwable>>

    abstract val loadingState: LiveData<Boolean>

    /** The add-card check's steps (fingerprint page, 3-D Secure page, success, failure), one event each. */
    abstract val resultEvent: LiveData<Event<PaymentResult>>

    abstract val errorState: LiveData<Event<Throwable>>

    abstract fun sendAddCreditCardClickedEvent(screenSource: String)

    abstract fun removePayment(payment: Payment)

    abstract fun refreshCards()

    abstract fun insertCreditCard(card: CreditCard)

    abstract fun updateCard(cardId: String, token: String, card: CreditCard)

    abstract fun editCard(cardId: String, card: CreditCard)
}
