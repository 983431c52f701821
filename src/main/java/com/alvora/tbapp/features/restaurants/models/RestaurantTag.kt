/*
 * Lists the tags a restaurant can carry and turns their string names back into enum values.
 */
package com.alvora.tbapp.features.restaurants.models

enum class RestaurantTag {
    NEW, DISCOUNT_COUPON, POPULAR, KOSHER, EXPRESS, GOV, PROMOTED, MACCABI, ENVIRONMENT_FRIENDLY, REORDER;

    companion object {
        /**
         * Only exact uppercase names match, so null, "kosher" or any unknown text throws
         * IllegalStateException through error, and callers get no fallback tag.
         */
        @JvmStatic
        fun convertFromString(value: String?): RestaurantTag =
            when (value) {
                "NEW" -> NEW
                "DISCOUNT_COUPON" -> DISCOUNT_COUPON
                "POPULAR" -> POPULAR
                "KOSHER" -> KOSHER
                "EXPRESS" -> EXPRESS
                "GOV" -> GOV
                "PROMOTED" -> PROMOTED
                "MACCABI" -> MACCABI
                "ENVIRONMENT_FRIENDLY" -> ENVIRONMENT_FRIENDLY
                "REORDER" -> REORDER
                else -> error("Unsupported type: $value")
            }
    }
}
