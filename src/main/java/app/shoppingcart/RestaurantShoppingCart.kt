/*
 * Immutable cart state for one restaurant; the defaults give an empty cart with no restaurant, no
 * dishes, zero totals, no minimum order and no coupon.
 */
package app.shoppingcart

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

data class RestaurantShoppingCart(
    val restaurant: RestaurantData? = null,
    val dishes: ShoppingCartDishes = ShoppingCartDishes(mapOf(), 0),
    val billing: ShoppingCartBilling = ShoppingCartBilling(0.0, 0.0, null),
    val minimumOrder: Double? = null,
    val coupon: ShoppingCartCoupon? = null
)
