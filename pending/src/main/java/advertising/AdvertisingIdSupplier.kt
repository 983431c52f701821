package advertising

import lf0.d1_2
import mobilepayment.repository.MobilePaymentRepository

class AdvertisingIdSupplier(
    private val store: MobilePaymentRepository,
) : AdvertisingIdProvider {
    /**
     * Returns the repository's refresh events; no advertising ID is read here.
     */
    override operator fun invoke(): d1_2<*> {
        return store.getRefreshEvents()
    }
}
