/*
 * Marks where a partial reorder was opened; RESTAURANT removes the sheet's back icon.
 */
package com.alvora.tbapp.features.reorder

enum class PartialReorderSource {
    ORDER_HISTORY,
    RESTAURANT
}
