/*
 * Groups checkout state: UI and button state plus separate progress for page load, tip, submit,
 * rule reset and Google Pay, which alone starts Pending.
 */
package checkout

import app.flowstate.CompletableState

data class CheckoutState(
    val uiState: CheckoutUiState = CheckoutUiState(),
    val buttonState: CheckoutButtonUiState = CheckoutButtonUiState(),
    val pageLoadingState: CompletableState = CompletableState.Completed,
    val tipState: CompletableState = CompletableState.Completed,
    val submitOrderState: CompletableState = CompletableState.Completed,
    val resetRuleTypeState: CompletableState = CompletableState.Completed,
    val googlePayState: CompletableState = CompletableState.Pending
)
