/*
 * Lists the two origins a partial reorder can be tagged with.
 */
package com.alvora.tbapp.features.reorder.models

enum class PartialReorderSource {
    ORDER_HISTORY,
    RESTAURANT
}
