package app.restaurant.closedsheet

import com.alvora.tbapp.features.restaurants.menu.views.compose.components.closed.ClosedRestaurantType

/**
 * you can use the params data class to modify the content in the closed bottom sheet, the closed restaurant type is provided to add some custom logic related to the type of closing
 */
data class ClosedRestaurantBottomSheetParams(
    val imageResource: Int,
    val title: String,
    val subtitle: String,
    val primaryButtonText: String,
    val secondaryButtonText: String? = null,
    val closedRestaurantType: ClosedRestaurantType = ClosedRestaurantType.CLOSED,
)
