/*
 * Four constants naming checkout bottom-sheet kinds; they carry no data or behavior.
 */
package com.alvora.tbapp.features.order.pre.checkout

enum class CheckoutBottomSheetType {
    ORDER_TYPE_PICKER,
    ORDER_TYPE_PICKER_FUTURE_ONLY,
    DISHES_UNAVAILABLE,
    MINIMUM_NOT_REACHED,
}
