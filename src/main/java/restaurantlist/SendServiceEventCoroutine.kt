/*
 * Reports the current service to analytics: the Firebase event with the order type first, then the
 * Branch event once that call returns.
 */
package restaurantlist

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class SendServiceEventCoroutine(private val viewModel: RestaurantListViewModel) {

    suspend fun run() {
        // Awaits the first non-null order type.
        viewModel.analyticsTracker.sendServiceFirebaseEvent(viewModel.orderTypeHandler().filterNotNull().first())
        viewModel.analyticsTracker.sendServiceBranchEvent()

    }
}
