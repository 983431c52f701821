/*
 * Names the three ways an order can be fulfilled, each with an int code and a lowercase key, and
 * lets Jackson build one from either form through convert.
 */
package com.alvora.tbapp.features.restaurants.models

import com.fasterxml.jackson.annotation.JsonCreator

enum class SelectedRoute(val value: Int, val key: String) {
    DELIVERY(1, "delivery"), PICKUP(2, "pickup"), SITTING(3, "sitting");

    fun isDelivery() = (this == DELIVERY)
    fun isPickup() = (this == PICKUP)
    fun isSitting() = (this == SITTING)

    companion object {
        /** The same lookup as [convert]: an Int value or a String key (any case). */
        @JvmStatic
        fun fromValue(value: Any): SelectedRoute = convert(value)

        @JvmStatic
        @JsonCreator
        fun convert(value: Any): SelectedRoute =
            when (value) {
                is Int -> when (value) {
                    // Only a boxed Int reaches this branch; a Long such as 2L falls to the last
                    // branch and fails as an unsupported type.
                    DELIVERY.value -> DELIVERY
                    PICKUP.value -> PICKUP
                    SITTING.value -> SITTING
                    else -> error("Unsupported integer value: $value")
                }

                is String -> when (value.lowercase()) {
                    // Lowercasing first lets "Pickup" or "PICKUP" map to PICKUP.
                    DELIVERY.key -> DELIVERY
                    PICKUP.key -> PICKUP
                    SITTING.key -> SITTING
                    else -> error("Unsupported string value: $value")
                }

                else -> error("Unsupported type: ${value::class.simpleName}")
            }
    }
}
