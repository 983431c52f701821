package restaurantsearch

import com.alvora.tbapp.features.mobilepayment.models.MobilePaymentBFFRestaurant

/** Events of the cashier restaurant search. */
sealed interface RestaurantEvent {
    /** The user clicked [restaurant] in the results. */
    data class Clicked(val restaurant: MobilePaymentBFFRestaurant) : RestaurantEvent
}
