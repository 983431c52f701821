/*
 * Plain two-value enum with no fields or behavior; reordering constants changes their ordinals.
 */
package com.alvora.tbapp.features.filters

public enum class FilterBottomSheetDineInSource {
    RESTAURANT_PAGE,
    DINE_IN_PAGE
}
