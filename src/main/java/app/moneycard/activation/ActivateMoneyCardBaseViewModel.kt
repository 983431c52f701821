/*
 * Defines what a card-activation screen binds to: a rendered state stream, a one-shot effect
 * stream, and one intent entry point.
 */
package app.moneycard.activation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import moneycard.ActivateMoneyCardUiState
import moneycard.MoneyCardAction
import moneycard.MoneyCardEffect

abstract class ActivateMoneyCardBaseViewModel : ViewModel() {
    abstract val uiState: StateFlow<ActivateMoneyCardUiState>
    abstract val effects: Flow<MoneyCardEffect>
    abstract fun handleIntent(intent: MoneyCardAction)
}
