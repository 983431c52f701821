/*
 * Turns a tap on the active-order widget into navigation plus an analytics event, both keyed by
 * the widget's position.
 */
package restaurantlist

import com.alvora.tbapp.features.order.models.OrderType
import com.alvora.tbapp.features.restaurants.list.analytics.ActiveOrderClickType
import app.restaurantlist.ui.RestaurantNavigation

class ActiveOrderClickHandler(private val viewModel: RestaurantListViewModel, private val position: Int, private val orderType: OrderType) {
    suspend fun handle() {
        // The OPEN click is tracked after navigation, with the same position and order type.
        viewModel.emitEffect(RestaurantNavigation.NavigateToActiveOrder(position))
        viewModel.analyticsTracker.onActiveOrderWidgetClicked(position, orderType, ActiveOrderClickType.OPEN)
    }
}
