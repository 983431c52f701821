/*
 * Watches the payment repository's cart state. invoke suspends for as long as collection runs. A
 * true value triggers a payment refresh after invalidation.
 */
package app.checkout.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class ObserveInvalidatedPaymentsAction(
    private val viewModel: CheckoutViewModel,
) {
    suspend operator fun invoke() {
        viewModel.paymentRepository.cartStateRepository().collect(InvalidatedPaymentsCollector(viewModel))
    }

    private class InvalidatedPaymentsCollector(
        private val viewModel: CheckoutViewModel,
    ) : FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            // Both false and null are ignored.
            if (value == true) {
                viewModel.paymentRepository.refreshPaymentsAfterInvalidation()
            }
        }
    }
}
