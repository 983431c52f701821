package app.order.usecases

import kotlinx.coroutines.flow.Flow
import orderrepository.OrderCoroutinesRepository

/**
 * Concrete implementation of [BooleanFlowSource] that exposes the
 * order-polling flag as a [Flow].
 */
internal class OrderPollingFlagSource(
    private val repository: OrderCoroutinesRepository,
) : BooleanFlowSource {

    /**
     * Exposes the repository flag that OrderFlagSetter writes via setOrderPollingFlag.
     */
    override fun invoke(): Flow<Boolean> = repository.orderPollingFlag()
}
