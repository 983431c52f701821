/*
 * Bundles the restaurant id with deep-link, reorder and display options. reorderError alone is a
 * var, so it can change after construction while the rest stay fixed.
 */
package app.restaurant.menu

import com.alvora.tbapp.features.deeplink.models.RestaurantDeepLink

data class RestaurantArgs(
    val restaurantId: Int,
    val isDeepLinked: Boolean,
    val deepLink: RestaurantDeepLink?,
    val isRestaurantProfileNeeded: Boolean,
    val isReorder: Boolean,
    var reorderError: String?,
    val showPermitCode: Boolean,
    val groupPagePosition: Int,
    val highlightedDishId: Int,
    val orderTypeViewTag: String?
)
