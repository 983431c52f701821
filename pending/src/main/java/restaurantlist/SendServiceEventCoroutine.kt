package restaurantlist

import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink

import flows.awaitValue

class SendServiceEventCoroutine(private val viewModel: RestaurantListViewModel) {

    suspend fun run() {
        // Awaits the order type and casts it; any other type throws ClassCastException.
        viewModel.analyticsTracker.sendServiceFirebaseEvent(awaitValue(viewModel.orderTypeHandler()) as RestaurantListDeepLink)
        viewModel.analyticsTracker.sendServiceBranchEvent()

    }
}
