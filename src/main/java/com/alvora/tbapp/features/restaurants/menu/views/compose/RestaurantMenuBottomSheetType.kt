/*
 * Seven constants naming restaurant-menu bottom sheets, with separate out-of-area cases depending
 * on whether pickup is offered.
 */
package com.alvora.tbapp.features.restaurants.menu.views.compose

enum class RestaurantMenuBottomSheetType {
    ORDER_TYPE_PICKER,
    DISHES_UNAVAILABLE,
    RESTAURANT_CLOSED,
    NOT_DELIVERED_TO_AREA_NO_PICKUP,
    NOT_DELIVERED_TO_AREA_WITH_PICKUP,
    OPEN_FOR_DELIVERY_ONLY,
    OPEN_FOR_PICKUP_ONLY
}
