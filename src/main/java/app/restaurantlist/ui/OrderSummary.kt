/*
 * Holds one order's display and status fields; it is not a data class, so instances compare by
 * identity.
 */
package app.restaurantlist.ui

import com.alvora.tbapp.features.order.models.OrderType

class OrderSummary(
    val statusId: Int,
    val iconUrl: String,
    val title: String,
    val statusContent: String,
    val badgeCount: Int?,
    val isPending: Boolean,
    val priority: Int,
    val isEditable: Boolean,
    val orderType: OrderType
)
