/*
 * Fetches the active-order banners and publishes to the repository's banner flow only those whose
 * orders are not marked dismissed in the local order store. Each banner's order is looked up on
 * the default dispatcher. A banner with no stored row is kept, and a row with isDismissed false is
 * inserted for it. A failed response publishes an empty list instead.
 */
package order.repository.coroutines

import app.network.ApiResponse
import app.responses.isSuccessfulResponse
import com.alvora.tbapp.features.order.models.ActiveFenteNo
import com.alvora.tbapp.features.order.models.ActiveOrdersBannerResponse
import kotlinx.coroutines.withContext
import order.model.DismissableOrder

internal class ActiveOrdersBannersCoroutine(private val repository: OrderRepositoryImpl) {
    suspend operator fun invoke() {
        val response = repository.orderApi.getActiveOrdersBanners()
        if (!response.isSuccessfulResponse()) {
            // Clearing the flow here replaces any earlier banners rather than leaving them visible
            // after a failed fetch.
            repository.activeOrdersBannersFlow.value = emptyList()
            return
        }

        val result = mutableListOf<ActiveFenteNo>()

        val bannersList = (response as ApiResponse.Success<ActiveOrdersBannerResponse>).data.activeOrdersBanners

        // Lookups run one after another, with one store round trip per banner. Example: order 1 is
        // stored as dismissed and order 2 is unknown, so the result is only banner 2, and a row
        // for order 2 is inserted.
        for (banner in bannersList) {
            withContext(repository.dispatchers.default) {
                repository.orderDao.findOrderById(banner.orderId)
            }?.let {
                if (!it.isDismissed) result += banner
            } ?: run {
                result += banner

                withContext(repository.dispatchers.default) {
                    repository.orderDao.insertOrders(
                        DismissableOrder(
                            orderId = banner.orderId,
                            isDismissed = false
                        )
                    )
                }
            }
        }

        // The flow is assigned once after the loop, so collectors never see a partly built list.
        repository.activeOrdersBannersFlow.value = result
    }
}
