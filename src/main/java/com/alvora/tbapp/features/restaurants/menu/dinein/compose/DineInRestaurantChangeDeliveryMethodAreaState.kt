/*
 * Two modes: an active rule shown with a cashier code, or a cashier code alone.
 */
package com.alvora.tbapp.features.restaurants.menu.dinein.compose

enum class DineInRestaurantChangeDeliveryMethodAreaState {
    ACTIVE_RULE_WITH_CASHIER_CODE,
    CASHIER_CODE_ONLY
}
