/*
 * Holds the checkout data that is not tied to a single event as one immutable data class, so
 * changes are made with copy. Every field has a default for the starting state, and the nullable
 * fields stay null until their data is known.
 */
package checkout

import address.AddressDetails
import app.menu.usecases.DishValidation
import com.alvora.tbapp.features.payments.models.Payment
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

data class CheckoutInternalState(
    val args: CheckoutArgs?                                                                 = null,
    val restaurant: RestaurantData?                                                         = null,
    val hasValidPhoneNumber: Boolean                                                        = true,
    val shouldUpdateUserPhoneNumber: Boolean                                                = false,
    val isDuringRouteRevert: Boolean                                                        = false,
    val currentDishesAvailabilityValidation: DishValidation?                                = null,
    val fullUserAddressDetails: AddressDetails?                                             = null,
    val currentTipAmount: Double                                                            = 0.0,
    val activePayments: List<Payment>? = null
) {
    /**
     * Falls back to -1 when no restaurant is set, so callers always get an Int. For example, a
     * null restaurant gives -1.
     */
    val restaurantId: Int
        get() = restaurant?.id?: -1
}
