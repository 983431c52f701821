package com.alvora.tbapp.features.mobilepayment.restaurants.compose

/**
 * Empty state types of the mobile payment restaurants screens.
 */
enum class CashierEmptyStateType {
    UNINITIALIZED,
    LOCATION,
    /**
     * The NO_ACTIVE_CARD variants pair with LOCATION and NO_RESULTS.
     */
    LOCATION_NO_ACTIVE_CARD,
    NO_RESULTS,
    NO_RESULTS_NO_ACTIVE_CARD
}
