/*
 * Converts the order-kind codes the server sends into enum values, and turns each value into a
 * display string resource or a restaurant route. Jackson uses convert when deserializing. The
 * lookup helpers treat UNKNOWN like DELIVERY.
 */
package com.alvora.tbapp.features.billing.models

import androidx.annotation.StringRes
import com.fasterxml.jackson.annotation.JsonCreator
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlin.jvm.JvmStatic

enum class TransactionType(val type: String) {
    DELIVERY("websiteorder"), PICKUP("pickup"), TERMINAL("terminal"), UNKNOWN("");

    companion object {

        @JsonCreator
        @JvmStatic
        fun convert(value: String): TransactionType {
            // Exact, case-sensitive match on each constant's code. Any other value, such as
            // "Pickup", yields UNKNOWN instead of throwing.
            return when (value) {
                DELIVERY.type -> DELIVERY
                PICKUP.type -> PICKUP
                TERMINAL.type -> TERMINAL
                else -> UNKNOWN
            }
        }

        /**
         * Java-callable alias that only delegates to getNameResource.
         */
        @JvmStatic
        @StringRes
        fun getTransactionTypeNameResource(type: TransactionType): Int = getNameResource(type)

        @JvmStatic
        fun transactionTypeToRoute(type: TransactionType) : SelectedRoute {
            // TERMINAL maps to the SITTING route, and UNKNOWN falls through to DELIVERY.
            return when (type) {
                PICKUP -> SelectedRoute.PICKUP
                TERMINAL -> SelectedRoute.SITTING
                DELIVERY -> SelectedRoute.DELIVERY
                else -> SelectedRoute.DELIVERY
            }
        }

        @StringRes
        fun getNameResource(type: TransactionType): Int {
            // UNKNOWN gets the delivery label, the same fallback transactionTypeToRoute uses.
            return when (type) {
                PICKUP -> R.string.page_transaction_info_pickup_transaction
                TERMINAL -> R.string.page_transaction_info_terminal_transaction
                DELIVERY -> R.string.page_transaction_info_delivery_transaction
                else -> R.string.page_transaction_info_delivery_transaction
            }
        }
    }
}
