/*
 * Maps group page type strings to enum values; JsonValue writes the type string, and Jackson reads
 * through convert.
 */
package com.alvora.tbapp.features.grouppage.models

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

/**
 * Represents group page restaurant type.
 *
 * @property type - Type of group page.
 */
enum class RestaurantGroupPageType(@field:JsonValue val type: String) {
    GROUP("Group"), CHAIN("Chain"), OTHER("Other");

    companion object {
        @JvmStatic
        @JsonCreator
        fun convert(value: String): RestaurantGroupPageType {
            // Matching is exact and case-sensitive: "group" or any unknown value becomes OTHER.
            return when (value) {
                GROUP.type -> GROUP
                CHAIN.type -> CHAIN
                else -> OTHER
            }
        }
    }
}
