/*
 * Defines the keys of the purchase event parameters that PurchaseEventParams fills in. PLATFORM is
 * set at construction, and every other key is set only when its setter is called.
 */
package com.alvora.tbapp.features.chat.models.events

class PurchaseEvent {
    companion object {
        /**
         * List of all keys relevant to the PurchaseEvent flow
         */

        enum class Param(val key: String) {
            ORDER_ID("order_id"),
            RESTAURANT_ID("restaurant_id"),
            RESTAURANT_NAME("restaurant_name"),
            RESTAURANT_NUMBER("restaurant_number"),
            IS_FIRST_PRIVATE_ORDER("is_first_private_order"),
            IS_SCOOBER("is_scoober"),
            IS_POOLED("is_pooled"),
            ORDER_CITY_NAME("order_city_name"),
            ORDER_VALUE("order_value"),
            ORDER_COUPON_VALUE("order_coupon_value"),
            ORDER_COUPON_ID("order_coupon_id"),
            PLATFORM("platform"),
        }
    }
}
