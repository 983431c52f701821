/*
 * Defines the closed set of inputs the cart screen can send, from lifecycle moments and clicks to
 * dish-list, quantity and loader updates. Because the class is sealed, a when over it can be
 * exhaustive without an else branch.
 */
package shoppingcart.events

import com.alvora.tbapp.features.dish.models.Dish
import com.alvora.tbapp.features.order.models.ErrorType
import com.alvora.tbapp.features.shoppingcart.viewmodels.AgeRestrictionLinkType

sealed class CartEvent {
    object ScreenOpened : CartEvent()
    object CheckoutClicked : CartEvent()
    data class UpdateDish(val dish: Dish, val restaurantId: Int) : CartEvent()
    data class UseCodeClicked(val errorType: ErrorType) : CartEvent()
    /**
     * Identifies a dish by its index and restaurant, unlike UpdateDish and RemoveDishClicked,
     * which carry the Dish itself.
     */
    data class DishClicked(val dishIndex: Int, val restaurantId: Int) : CartEvent()
    data class CouponClicked(val hasCoupon: Boolean) : CartEvent()
    data class RemoveDishClicked(val dish: Dish, val restaurantId: Int) : CartEvent()
    data class SetDishList(val dishes: List<Dish>) : CartEvent()
    object Resumed : CartEvent()
    /**
     * Leaving out eventName sends the name view_cart.
     */
    data class SendCartEvent(val eventName: String = "view_cart") : CartEvent()
    object CartOpened : CartEvent()
    object Retried : CartEvent()
    object Dismissed : CartEvent()
    /** The cart's error dialog was closed; [HandleErrorType] then hands on the error it showed. */
    object DismissErrorDialog : CartEvent()
    data class HandleErrorType(val errorType: ErrorType) : CartEvent()
    data class SendAgeRestrictionEvent(val linkType: AgeRestrictionLinkType) : CartEvent()
    data class SendCouponButtonClickEvent(val textLink: String) : CartEvent()
    data class UpdateDishQuantity(val dish: Dish) : CartEvent()
    /**
     * Built with no argument, this event carries showLoader = false.
     */
    data class UpdateButtonLoader(val showLoader: Boolean = false) : CartEvent()
}
