/*
 * Maps the status strings a delivery job reports to enum values, and those values to display
 * string resources. Any text it does not recognise becomes UNKNOWN, which has no display text.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.models

import com.alvora.tbapp.R

enum class ScooberJobStatus(val status: String) {
    ORDER_CONFIRMED("Confirmed"),
    COOKING("Cooking"),
    DELIVERY("Delivering"),
    EATING_TIME("EatingTime"),
    CANCELLED("Canceled"),
    UNKNOWN("Unknown");

    companion object {
        @JvmStatic
        fun convertFromString(status: String?): ScooberJobStatus = when (status) {
            ORDER_CONFIRMED.status -> ORDER_CONFIRMED
            COOKING.status -> COOKING
            DELIVERY.status -> DELIVERY
            EATING_TIME.status -> EATING_TIME
            CANCELLED.status -> CANCELLED
            UNKNOWN.status -> UNKNOWN
            else -> UNKNOWN
        }

        @JvmStatic
        fun getStatusTextResource(status: ScooberJobStatus): Int? = when (status) {
            ORDER_CONFIRMED -> R.string.order_tracker_status_order_confirmed
            COOKING -> R.string.order_tracker_status_cooking
            DELIVERY -> R.string.order_tracker_status_delivery
            EATING_TIME -> R.string.order_tracker_status_eating_time
            CANCELLED -> R.string.order_tracker_status_cancelled
            UNKNOWN -> null
        }
    }
}
