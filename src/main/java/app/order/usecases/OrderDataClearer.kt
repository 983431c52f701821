package app.order.usecases

import payments.repository.PaymentsRepository

/**
 * Concrete implementation of [OrderDataClearerContract] that delegates
 * to [PaymentsRepository.requestRefresh].
 */
internal class OrderDataClearer(
    private val clearer: PaymentsRepository,
) : OrderDataClearerContract {

    /**
     * Only calls requestRefresh on the payments repository; no order storage is touched here.
     */
    override suspend fun clearOrders() {
        clearer.requestRefresh()
    }
}
