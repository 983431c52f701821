package fv

import androidx.navigation.fragment.findNavController
import app.flowstate.Event
import app.flowstate.UiState
import app.logging2.Logger2
import app.orderexception.ErrorCodeException
import com.alvora.tbapp.features.cards.creditcard.add.AddCreditCardFragment
import com.alvora.tbapp.features.payments.models.Payment

/** Hands [this] state to [handler]; the add-card page's observers pass each emission on this way. */
fun <T> T.consume(handler: (T) -> Unit) = handler(this)

/** The card list's error events (loading or removing cards) are logged; the add-card page shows its own errors. */
class AddCreditCardUiStateObserver : (Event<Throwable>) -> Unit {
    override fun invoke(event: Event<Throwable>) {
        event.getContentOnce()?.let { Logger2.logThrowable(it) }
    }
}

/** The added card's state: success leaves the page, an error shows the message for its code. */
class ErrorStateHandler private constructor(private val fragment: AddCreditCardFragment) : (UiState<out Payment>) -> Unit {
    override fun invoke(state: UiState<out Payment>) {
        when (state) {
            is UiState.Success -> fragment.findNavController().popBackStack()
            is UiState.Error -> fragment.showError((state.component1() as? ErrorCodeException)?.code ?: -1)
            else -> Unit
        }
    }

    companion object {
        fun create(fragment: AddCreditCardFragment) = ErrorStateHandler(fragment)
    }
}
