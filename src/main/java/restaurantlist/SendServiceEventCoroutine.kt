package restaurantlist

import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class SendServiceEventCoroutine(private val viewModel: RestaurantListViewModel) {

    suspend fun run() {
        // Awaits the order type and casts it; any other type throws ClassCastException.
        viewModel.analyticsTracker.sendServiceFirebaseEvent(viewModel.orderTypeHandler().filterNotNull().first() as RestaurantListDeepLink)
        viewModel.analyticsTracker.sendServiceBranchEvent()

    }
}
