/*
 * Refreshes payments after invalidation once the user returns from Otl.
 */
package app.checkout.viewmodel

internal suspend fun CheckoutViewModel.returnedFromOtl() {
    paymentRepository.refreshPaymentsAfterInvalidation()
}
