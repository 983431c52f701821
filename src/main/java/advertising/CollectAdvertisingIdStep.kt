/*
 * Collecting here only asks the payment repository to emit a refresh event.
 */
package advertising

import mobilepayment.repository.MobilePaymentRepository

class CollectAdvertisingIdStep(
    private val store: MobilePaymentRepository,
) : AdvertisingIdCollector {
    override suspend fun collect() {
        store.emitRefresh()
    }
}
