/*
 * Lists the units a dish can be measured in and maps each one to the string resource that labels
 * it.
 */
package com.alvora.tbapp.features.dish.models

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.alvora.tbapp.R

enum class MeasurementUnit {
    /**
     * Unknown unit names in JSON become None only when the mapper enables
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE.
     */
    @JsonEnumDefaultValue
    None,
    Kilogram,
    Gram,
    Milliliter,
    Unit;

    companion object {
        // Returns the string ID for each MeasurementUnit
        @JvmStatic
        fun getMeasurementUnitString(unit: MeasurementUnit): Int? {
            return when (unit) {
                // None has no label, so callers must handle a null result.
                None -> null
                Kilogram -> R.string.page_restaurant_item_dish_mesurement_type_kilogram
                Gram -> R.string.page_restaurant_item_dish_mesurement_type_gram
                Milliliter -> R.string.page_restaurant_item_dish_mesurement_type_milliliter
                Unit -> R.string.page_restaurant_item_dish_mesurement_type_unit
            }
        }
    }
}
