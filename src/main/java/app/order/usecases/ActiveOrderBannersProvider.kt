/*
 * Exposes the repository's active order banner stream as an ActiveOrderBannersSource.
 */
package app.order.usecases

import com.alvora.tbapp.features.order.models.ActiveFenteNo
import kotlinx.coroutines.flow.Flow
import orderrepository.OrderCoroutinesRepository

/**
 * Concrete implementation of [ActiveOrderBannersSource] backed by the
 * [OrderCoroutinesRepository].
 */
internal class ActiveOrderBannersProvider(
    private val repository: OrderCoroutinesRepository,
) : ActiveOrderBannersSource {

    /**
     * Returns the repository flow unchanged, with no mapping or caching here.
     */
    override fun invoke(): Flow<List<ActiveFenteNo>> = repository.activeOrderBanners()
}
