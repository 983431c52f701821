/*
 * Collects purchase event parameters in an insertion-ordered map seeded with platform set to
 * android, with one setter for each remaining key. A key appears only once its setter runs, and a
 * repeated call replaces the value while keeping its first position: setOrderId(5), then
 * setIsPooled(true), then setOrderId(7) gives platform=android, order_id=7, is_pooled=true.
 * getParams returns the live map.
 */
package com.alvora.tbapp.features.chat.models.events

import com.alvora.tbapp.features.chat.models.events.PurchaseEvent.Companion.Param

/**
 * Event parameters class for "PurchaseEvent"
 */

class PurchaseEventParams {
    private val params = linkedMapOf<String, Any?>()

    init {
        params[Param.PLATFORM.key] = "android"
    }

    fun getParams(): LinkedHashMap<String, Any?> {
        return params
    }

    fun setOrderId(orderId: Int) {
        params[Param.ORDER_ID.key] = orderId
    }

    fun setRestaurantId(restaurantId: Int) {
        params[Param.RESTAURANT_ID.key] = restaurantId
    }

    fun setRestaurantName(restaurantName: String) {
        params[Param.RESTAURANT_NAME.key] = restaurantName
    }

    fun setRestaurantNumber(restaurantNumber: String) {
        params[Param.RESTAURANT_NUMBER.key] = restaurantNumber
    }

    fun setIsFirstPrivateOrder(isFirstPrivateOrder: Boolean) {
        params[Param.IS_FIRST_PRIVATE_ORDER.key] = isFirstPrivateOrder
    }

    fun setIsScoober(isScoober: Boolean) {
        params[Param.IS_SCOOBER.key] = isScoober
    }

    fun setIsPooled(isPooled: Boolean) {
        params[Param.IS_POOLED.key] = isPooled
    }

    /**
     * This is the only nullable setter; a null city is kept as a null-valued entry.
     */
    fun setOrderCityName(orderCityName: String?) {
        params[Param.ORDER_CITY_NAME.key] = orderCityName
    }

    fun setOrderValue(orderValue: Double) {
        params[Param.ORDER_VALUE.key] = orderValue
    }

    fun setOrderCouponValue(orderCouponValue: Int) {
        params[Param.ORDER_COUPON_VALUE.key] = orderCouponValue
    }

    fun setOrderCouponId(orderCouponId: Int) {
        params[Param.ORDER_COUPON_ID.key] = orderCouponId
    }
}
