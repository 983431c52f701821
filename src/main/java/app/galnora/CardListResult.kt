package app.galnora

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentMoneyCard

/**
 * The money cards the cashier screen shows, and whether they are still loading.
 */
data class CardListResult(
    val cards: List<MobilePaymentMoneyCard> = emptyList(),
    val isLoading: Boolean = false
)
