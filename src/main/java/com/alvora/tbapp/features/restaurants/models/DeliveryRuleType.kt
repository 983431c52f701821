package com.alvora.tbapp.features.restaurants.models

/**
 * Delivery rule kinds; each value string equals the constant's name.
 */
enum class DeliveryRuleType(val value: String) {
    Asap("Asap"),
    Future("Future"),
    Pool("Pool");

    companion object
}
