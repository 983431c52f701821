/*
 * Turns the URI returned from a 3-D Secure check into a CheckoutThreeDsResult and acts on it. The
 * URI's query parameters become ThreeDsParams, which threeDsHandler judges together with the first
 * credit card's last digits and the restaurant's business type name. A Completed result calls
 * onThreeDsFlowSucceeded and resubmits the order with threeDsOverride set. A Failed result reports
 * the error, emits a split-payment error event and calls onThreeDsFlowFailed.
 */
package app.checkout.viewmodel

import android.net.Uri
import app.checkout.threeds.CheckoutThreeDsResult
import app.checkout.threeds.ThreeDsParams
import checkout.CheckoutAction
import checkout.CheckoutEvent
import checkout.CheckoutSplitPaymentError
import com.alvora.tbapp.features.payments.models.PaymentMethod
import payments.threeds.reportError

private class StartThreeDsCheckCoroutine(
    private val viewModel: CheckoutViewModel,
    private val threeDsUri: Uri?,
    private val threeDsCallbacks: CheckoutAction.StartThreeDsCheck,
) {
    suspend fun run() {
        val threeDsHandler = viewModel.threeDsHandler
        val state = viewModel.getOrderState()
        val payments = state.payments
        // Empty when there is no restaurant or no business type.
        val businessType = state.restaurant?.businessType?.name.orEmpty()

        // Without a URI the result is Pending, which the when below ignores, so no callback fires.
        val result = if (threeDsUri != null) {
            val params = ThreeDsParams(
                status = threeDsUri.getQueryParameter("3ds_status"),
                cavv = threeDsUri.getQueryParameter("3ds_cavv"),
                eci = threeDsUri.getQueryParameter("3ds_eci"),
                trxId = threeDsUri.getQueryParameter("3ds_dstrxid"),
                cardHolderInfo = threeDsUri.getQueryParameter("3ds_cardholder_info"),
                orderId = threeDsUri.getQueryParameter("z3"),
            )
            // Empty when payments is null or holds no credit-card payment.
            val creditCardLastDigits = payments
                ?.firstOrNull { it.paymentMethod == PaymentMethod.CREDIT_CARD }
                ?.cardLastDigits.orEmpty()
            // Branch order matters: status "Y" with cavv, eci and trxId all non-null is a full
            // success; "Y" missing any of them goes to handleMissingParams; any other status, null
            // included, counts as a failed challenge.
            when {
                params.status == "Y" && params.cavv != null && params.eci != null && params.trxId != null ->
                    threeDsHandler.updateCreditCardEciAndCavv(params, creditCardLastDigits, businessType)

                params.status == "Y" ->
                    threeDsHandler.handleMissingParams(params, creditCardLastDigits, businessType)

                else ->
                    threeDsHandler.handleFailedChallenge(params, creditCardLastDigits, businessType)
            }
        } else {
            CheckoutThreeDsResult.Pending
        }

        when (result) {
            is CheckoutThreeDsResult.Pending -> Unit
            is CheckoutThreeDsResult.Completed -> {
                threeDsCallbacks.onThreeDsFlowSucceeded()
                // The order state is read again here rather than taken from the earlier snapshot.
                viewModel.getOrderState().address?.let { address ->
                    viewModel.submitOrder(
                        address = address,
                        threeDsOverride = true,
                        threeDsUri = threeDsUri,
                    )
                } ?: run {
                    // With no stored address the order is not submitted: the button's progress is
                    // turned off and an error text is set.
                    viewModel.mutableState.update { current ->
                        current.copy(
                            buttonState = current.buttonState.copy(
                                showProgress = false,
                            ),
                        )
                    }
                    viewModel.onTextChanged("An unexpected error occurred. Please try again.")
                }
            }
            is CheckoutThreeDsResult.Failed -> {
                reportError(result.error)
                // The event is emitted before onThreeDsFlowFailed is called.
                viewModel.inputEvents.emit(
                    CheckoutEvent.ShowSplitPaymentError(
                        CheckoutSplitPaymentError(
                            errorText = threeDsCallbacks.failureMessage,
                            suggestionText = "",
                            paymentId = -1,
                            canLinkCCToMoneyCard = false,
                        ),
                    ),
                )
                threeDsCallbacks.onThreeDsFlowFailed()
            }
        }
    }
}
