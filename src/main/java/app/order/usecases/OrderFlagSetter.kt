package app.order.usecases

import orderrepository.OrderCoroutinesRepository

/**
 * Concrete implementation of [OrderFlagSetterContract] that writes the
 * order-polling flag directly to the repository.
 */
internal class OrderFlagSetter(
    private val repository: OrderCoroutinesRepository,
) : OrderFlagSetterContract {

    /**
     * Writes straight through, without comparing against the current flag value first.
     */
    override fun setFlag(flag: Boolean) {
        repository.setOrderPollingFlag(flag)
    }
}
