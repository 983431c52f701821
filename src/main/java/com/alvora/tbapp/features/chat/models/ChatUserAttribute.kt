/*
 * Names the user attributes for the chat feature, with each enum entry carrying the exact string
 * key to send. Most keys are snake_case, but a few contain spaces and capitals.
 */
package com.alvora.tbapp.features.chat.models

/**
 * List of user attributes
 */

enum class ChatUserAttribute(val key: String) {
    LAST_ORDER_ID("last_order_id"),
    LAST_ORDER_RESTAURANT_ID("last_order_restaurant_id"),
    LAST_ORDER_RESTAURANT_NAME("last_order_restaurant_name"),
    LAST_ORDER_IS_SCOOBER_RESTAURANT("last_order_is_scoober_restaurant"),
    LAST_ORDER_IS_POOLED("last_order_is_pooled"),
    LAST_ORDER_CITY_NAME("last_order_city_name"),
    LAST_ORDER_VALUE("last_order_value"),
    LAST_ORDER_COUPON_VALUE("last_order_coupon_value"),
    LAST_ORDER_COUPON_ID("last_order_coupon_id"),
    LAST_ORDER_RESTAURANT_NUMBER("last_order_restaurant_number"),
    IS_FIRST_PRIVATE_ORDER("is_first_private_order"),
    IS_ADMIN("is_admin"),
    /**
     * Here the key differs from the entry's name, so callers must use key rather than name or
     * toString.
     */
    MARKETING_MESSAGES_ENABLED("Marketing messages enabled"),
    LAST_RESTAURANT_ID_ITEM_ADDED_TO_CART("Last restaurant id item added to cart"),
    LAST_RESTAURANT_NAME_ITEM_ADDED_TO_CART("Last restaurant name item added to cart"),
    LAST_RESTAURANTS_SEARCH_CITY_NAME("last_restaurants_search_city_name"),
    BRAND("Brand")
}
