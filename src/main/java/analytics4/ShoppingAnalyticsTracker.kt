/*
 * Declares the shopping analytics events a tracker reports. FirebaseShoppingAnalyticsTracker
 * implements it by dispatching Firebase events.
 */
package analytics4

import com.alvora.tbapp.features.dish.models.DishToSubmit
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.alvora.tbapp.features.shoppingcart.models.data.ShoppingCart

interface ShoppingAnalyticsTracker {
    fun trackRemoveFromCart(dishToSubmit: DishToSubmit, restaurantId: Int)
    fun trackAlcoholPopUpClick(linkType: String)
    /**
     * Only this method returns a value; the Firebase implementation always returns Unit.
     */
    fun trackCouponButtonClick(codeId: String): Unit?
    fun trackHaveCodeButtonClick()
    fun trackAlcoholPopUpView()
    fun trackMinOrderPopUpView(restaurantData: RestaurantData, shoppingCart: ShoppingCart)
    fun trackBeginCheckout(eventName: String)
}
