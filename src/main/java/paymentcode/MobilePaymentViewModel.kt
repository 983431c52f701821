package paymentcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flowstate.Result2
import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard
import com.alvora.tbapp.features.mobilepayment.models.PaymentTokenDTO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mobilepayment.repository.MobilePaymentRepository

/**
 * The payment code screen of one restaurant (MobilePaymentCodeFragment): the user's money cards,
 * the card the code is for (the first one until the user picks another), and the restaurant's
 * payment code for that card with the reason when none could be had.
 */
class MobilePaymentViewModel(private val repository: MobilePaymentRepository) : ViewModel() {
    val cards: StateFlow<List<MobilePaymentMoneyCard>> = repository.getLatestCardsFlow()
    val selectedCardId = MutableStateFlow<String?>(null)
    val code = MutableStateFlow<PaymentTokenDTO?>(null)
    val error = MutableStateFlow<String?>(null)
    private var restaurantId = 0

    /** The screen's restaurant; the cards are fetched again and a code is asked for the selected card. */
    fun setRestaurantId(resId: Int) {
        restaurantId = resId
        viewModelScope.launch {
            repository.fetchMobilePaymentCards()
            val ids = cards.value.map { it.moneyCardId }
            if (selectedCardId.value !in ids) selectedCardId.value = ids.firstOrNull()
            requestCode()
        }
    }

    fun selectCard(cardId: String) {
        selectedCardId.value = cardId
        viewModelScope.launch { requestCode() }
    }

    private suspend fun requestCode() {
        val cardId = selectedCardId.value ?: return
        code.value = null
        when (val result = repository.getPaymentToken(cardId, restaurantId)) {
            is Result2.Success -> { code.value = result.data; error.value = null }
            is Result2.Failed -> error.value = result.cause.message
        }
    }
}
