/*
 * Holds the values that CheckoutStateCoordinator.mapToUiState keeps on this object: the combined
 * checkout data, the current and previous UI states, flags for minimum reached, restaurant open,
 * company user and delivery availability, and the user, billing, cart, order time, payments,
 * address and route. On resume it stores the result, sets the top bit of state and re-enters
 * mapToUiState with null, null, false and itself.
 */
package app.checkout.threeds

import app.orderoptions.billing.BillingStateReducer
import app.restaurant.menu.OrderingState
import checkout.CheckoutUiState
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart
import features.orderoptions.state.RestaurantOrderTime

class MapToUiStateContinuation(
    private val coordinator: CheckoutStateCoordinator,
    completion: le0.d_2<Any?>?,
) : ne0.d_2(completion) {
    var result: Any? = null
    var state: Int = 0
    var stateValue: CheckoutStateCoordinator.CombinedCheckoutData? = null
    var shouldShowMinimum: Boolean = false
    var savedInt: Int = 0
    var currentUiState: CheckoutUiState? = null
    var previousUiState: CheckoutUiState? = null
    var isMinimumReached: Boolean = false
    var isRestaurantOpen: Boolean = false
    var isCompanyUser: Boolean = false
    var isDeliveryAvailable: Boolean = false
    var user: User? = null
    var paymentInfo: BillingStateReducer? = null
    /**
     * Typed as OrderingState, not as a delivery model.
     */
    var deliveryInfo: OrderingState? = null
    var cart: ShoppingCart? = null
    var restaurantInfo: RestaurantOrderTime? = null
    /**
     * Star-projected, so anything read from this list comes out as Any? and must be cast.
     */
    var payments: List<*>? = null
    var address: UserAddress? = null
    var route: SelectedRoute? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets only the top bit of state; the lower bits are kept.
        this.state = this.state or Integer.MIN_VALUE
        return coordinator.mapToUiState(null, null, false, this)
    }
}
