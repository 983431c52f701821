package paymentcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flowstate.Result2
import app.flowstate.ResultState
import app.galnora.CardListResult
import com.alvora.tbapp.features.mobilepayment.models.PaymentTokenDTO
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mobilepayment.repository.MobilePaymentRepository

/**
 * The payment code screen of one restaurant (MobilePaymentCodeFragment, MobilePaymentCodeUi): the
 * user's money cards, and the restaurant's payment code for the card the screen asks for, which is
 * valid until its expiresAt.
 */
class MobilePaymentViewModel(private val repository: MobilePaymentRepository) : ViewModel() {
    private val cardsState = MutableStateFlow(CardListResult(isLoading = true))
    private val codeState = MutableStateFlow<ResultState<PaymentTokenDTO>>(ResultState.Idle)
    private var codeJob: Job? = null

    fun moneyCardsState(): StateFlow<CardListResult> = cardsState

    fun paymentCodeState(): StateFlow<ResultState<PaymentTokenDTO>> = codeState

    /** The screen's restaurant: its cards are fetched again (the screen asks for a code when they come). */
    fun setRestaurantId(resId: Int) {
        viewModelScope.launch {
            val cards = (repository.fetchMobilePaymentCards() as? Result2.Success)?.data.orEmpty()
            cardsState.value = CardListResult(cards = cards, isLoading = false)
        }
    }

    /** A code of restaurant [resId] for money card [cardId]; none is asked for without a card. */
    fun requestCode(resId: Int, cardId: String) {
        if (cardId.isEmpty()) return
        codeJob?.cancel()
        codeJob = viewModelScope.launch {
            codeState.value = ResultState.Loading
            codeState.value = when (val result = repository.getPaymentToken(cardId, resId)) {
                is Result2.Success -> ResultState.Success(result.data)
                is Result2.Failed -> ResultState.Failed(result.cause)
            }
        }
    }

    /** Another card was tapped: the code shown belongs to the card before it. */
    fun onCardSelected() {
        codeJob?.cancel()
        codeState.value = ResultState.Idle
    }

    /** The code is dropped (the user shows the card's number instead); the next request makes a new one. */
    fun resetCode() {
        codeJob?.cancel()
        codeState.value = ResultState.Idle
    }
}
