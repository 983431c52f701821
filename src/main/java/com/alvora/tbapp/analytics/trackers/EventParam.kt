/*
 * Maps each event parameter constant to the string held in displayName, so callers can name a
 * parameter by constant rather than by raw text. The strings follow no single format: some are
 * snake_case, some camelCase and most are Title Case with spaces. The constant name therefore does
 * not predict its text.
 */
package com.alvora.tbapp.analytics.trackers

enum class EventParam(val displayName: String) {
    PASSWORD("password"),
    PHONE("phone"),
    ACTION("action"),
    ERROR_CODE("error_code"),
    SOURCE("source"),
    /**
     * From here most strings switch to Title Case with spaces, unlike the lowercase keys above.
     */
    ORIGINAL_LANGUAGE("Original Language"),
    PREFERRED_LANGUAGE("Preferred Language"),
    USER_PROPERTY("User Property"),
    USER_TYPE("User Type"),
    CHOSEN_ADDRESS("Chosen Address"),
    RESULT_FROM_SERVER("Result From Server"),
    SUCCESS("Success"),
    CLICKED("Clicked"),
    CREDIT_CARD_TYPE("Credit card type"),
    TOTAL("total"),
    /**
     * SHIPPING_COST uses the shorter string "shipping", not its constant name.
     */
    SHIPPING_COST("shipping"),
    ACTION_VALUE("actionValue"),
    UNI_QUANTITY("uni_quantity"),
    GPS_COORDINATES("Gps Coordinates"),
    MOBILE_PAYMENT_DURATION("Mobile Payment Duration"),
    RESTAURANT_ID("Restaurant ID"),
    RESTAURANT_NAME("Restaurant Name"),
    RESTAURANT_CITY("Restaurant City"),
    RESTAURANT_ADDRESS("Restaurant Address"),
    DISTANCE("Distance"),
    SUM("Sum"),
    HAPPY_HOUR("HappyHour"),
    ERROR_REASON("Error Reason"),
    CANCELED_BY("Canceled By"),
    CANCELED_REASON("Canceled Reason"),
    ORDER_TOTAL("Order Total"),
    TOTAL_DISHES("Total Dishes"),
    ORDER_ADDRESS_TYPE("Order Address Type"),
    ADDRESS("Address"),
    ORDER_DURATION("Order Duration"),
    RECOMMENDATIONS("Recommendations"),
    RATING("Rating"),
    CUISINE_TYPE("Cuisine Type"),
    DISCOUNT_VALUE("Discount Value"),
    DELIVERY_PRICE("Delivery Price"),
    TIP("Tip"),
    USER_ID("User ID"),
    ORDER_ID("Order ID"),
    ORDER_CITY("Order City"),
    DELIVERY_TIME("Delivery Time"),
    MINIMUM_ORDER("Minimum Order"),
    COUPON_VALUE("Coupon Value"),
    USER_CHOICE("User Choice")
}
