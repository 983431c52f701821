package app.restaurant.ordering

import app.delivery.DeliveryDateTime
import app.restaurant.ordering.OrderRange

/**
 * True when date and time build the same DeliveryDateTime as the no-argument constructor does.
 */
fun OrderRange.isDefault(): Boolean = DeliveryDateTime(date, time) == DeliveryDateTime()
