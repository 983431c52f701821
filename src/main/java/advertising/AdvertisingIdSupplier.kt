/*
 * Hands out the payment repository's refresh event stream as the advertising ID provider's flow,
 * returning it unchanged.
 */
package advertising

import kotlinx.coroutines.flow.Flow
import mobilepayment.repository.MobilePaymentRepository

class AdvertisingIdSupplier(
    private val store: MobilePaymentRepository,
) : AdvertisingIdProvider {
    override operator fun invoke(): Flow<*> {
        return store.getRefreshEvents()
    }
}
