package com.alvora.tbapp.features.filters.repository

/**
 * The state of the business type filter.
 *
 *  @property index The index of this filter state.
 */
enum class BusinessTypeFilterState(val index: Int) {
    /**
     * Each index equals the constant's ordinal: 0, 1, 2 in declaration order.
     */
    ALL(0),
    RESTAURANTS(1),
    STORES(2)
}
