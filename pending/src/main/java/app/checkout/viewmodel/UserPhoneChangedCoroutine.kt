/*
 * Validates a changed phone number and stores the result in both phone flags of the order state.
 * It then recomputes the submit state from the order details, the split payments, the
 * total-to-charge line and that result, and rebuilds the footer from it in the same state update.
 */
package app.checkout.viewmodel

import checkout.SubmitState
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType
import kotlinx.coroutines.flow.update

class UserPhoneChangedCoroutine(
    private val viewModel: CheckoutViewModel,
    private val phoneNumber: String,
    private val phoneISO: String
) {
    suspend fun run() {
        val valid = viewModel.router.validatePhone(phoneNumber, phoneISO)
        viewModel.orderState.update { it.copy(hasValidPhoneNumber = valid, shouldUpdateUserPhoneNumber = valid) }
        viewModel.mutableState.update { state ->
            val details = state.details
            // Null when no billing line carries the TOTAL_TO_CHARGE code, and the mapper then
            // receives null.
            val totalToCharge = details.billingLines.firstOrNull {
                it.type == BillingLineType.TOTAL_TO_CHARGE.code
            }
            val submitState = viewModel.submitStateMapper.map(
                details.orderDetails,
                details.splitPaymentsState,
                totalToCharge,
                valid,
                state.details.submitState is SubmitState.Loading
            )
            state.copy(
                details = details.copy(submitState = submitState),
                footerState = viewModel.applySubmitState(state.footerState, submitState)
            )
        }
    }

}
