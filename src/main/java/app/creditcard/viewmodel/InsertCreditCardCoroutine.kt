/*
 * Adds a credit card as a suspend block run in a caller-supplied scope, using the dispatchers,
 * router, analytics, click tracker and card lists of the CreditCardViewModel it is given. A
 * successful add is confirmed through analytics before anything is published. Every failure is
 * sent to CrashReporter and then posted as an error on cardsState.
 */
package app.creditcard.viewmodel

import app.flowstate.getOrThrow
import app.lifecycle.CrashReporter
import app.orderexception.ErrorCodeException
import app.payment.ThreeDSecureParams
import io.card.payment.CreditCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal class InsertCreditCardCoroutine(
    private val viewModel: CreditCardViewModel,
    private val card: CreditCard,
    private val details: ThreeDSecureParams?,
    private val isPrimary: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val payment = withContext(viewModel.dispatchers.io) {
                // If the add runs past 12,000 ms, withTimeout throws TimeoutCancellationException,
                // which falls to the Throwable branch and surfaces as ErrorCodeException(-1).
                withTimeout(12_000) {
                    viewModel.paymentRouter.addCreditCard(card, details, isPrimary)
                }
            }
            val track = viewModel.analytics.findPayment(payment.cardId)
            // getOrThrow turns a failed lookup into an exception, so a payment returned by
            // addCreditCard but not found here is reported as an error and is never added to
            // creditCards.
            track.getOrThrow()
            viewModel.clickTracker.reset()
            viewModel.cardsState.setSuccess(payment)
            viewModel.creditCards.add(payment)
        } catch (error: ErrorCodeException) {
            CrashReporter.report(null, error)
            viewModel.cardsState.postError(error)
        } catch (error: Throwable) {
            CrashReporter.report(null, error)
            // Other failures are wrapped, so cardsState errors are always ErrorCodeException.
            viewModel.cardsState.postError(ErrorCodeException(-1))
        }
    }
}
