/*
 * Defines the closed set of one-off checkout outcomes: dialogs to show, screens to open and
 * leaving the flow. Each case carries only the data its target needs, such as the cart's dishes
 * split into valid and invalid ones, an order id with its route and order-kind flags, or a 3-D
 * Secure URL. Because the class is sealed, a `when` over it can be exhaustive, so adding a case
 * makes every exhaustive handler fail to compile until it covers the new case.
 */
package checkout

import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

sealed class CheckoutEffect {

    object ShowOrderSummary : CheckoutEffect()
    /**
     * Carries the minimum and the total to charge side by side, plus whether a delivery disclaimer
     * applies.
     */
    data class ShowMinimumNotReachDialog(
        val minimumOrder: Double,
        val showDeliveryDisclaimer: Boolean,
        val totalToCharge: Double
    ) : CheckoutEffect()

    data class ShowShoppingCartDishesUnavailableDialog(
        val validDishes: List<Dish>,
        val invalidDishes: List<Dish>
    ) : CheckoutEffect()

    data class ShowRestaurantRouteNotAvailableDialog(
        val route: SelectedRoute
    ) : CheckoutEffect()

    object CloseCheckout : CheckoutEffect()
    object NavigateToHome : CheckoutEffect()

    data class ToCoupons(val isCouponAdded: Boolean) : CheckoutEffect()
    data class ToDish(
        val dish: Dish,
        val restaurantId: Int,
        val restaurantName: String?,
        val businessType: BusinessType,
        val discountPercentagesAmount: Int
    ) : CheckoutEffect()

    /**
     * The payment id here is a String, while CheckoutSplitPaymentError holds its payment id as an
     * Int.
     */
    data class ToOtl(val paymentId: String) : CheckoutEffect()
    data class ToAddPayment(val isGooglePlayAvailable: Boolean) : CheckoutEffect()
    data class ToOrderConfirmation(
        val orderId: Int,
        val user: User,
        val selectedRoute: SelectedRoute,
        val isBarcodeOrder: Boolean,
        val isPooledOrder: Boolean,
        val isActiveOrder: Boolean
    ) : CheckoutEffect()

    data class ToThreeDsFlowBottomSheet(val threeDsUrl: String) : CheckoutEffect()
    data class ToUpdateOrderAddress(
        val userAddress: UserAddress
    ) : CheckoutEffect()
}
