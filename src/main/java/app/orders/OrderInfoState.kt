/*
 * Plain value holder for an order's route, restaurant contact details, placement and scheduled
 * times, user address, notes and business type.
 */
package app.orders

import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.SelectedRoute

data class OrderInfoState(
        val selectedRoute: SelectedRoute,
        val restaurantName: String?,
        val restaurantPhone: String?,
        val restaurantAddress: String?,
        val orderPlacementDateTime: Long,
        val orderScheduledDateTime: Long,
        val userAddress: String,
        val notes: String?,
        val businessType: BusinessType?
)
