package com.alvora.tbapp.features.mobilepayment.models

/**
 * This enum class provides the different values for the 'MobilePaymentBFFRestaurant.enabledFeatures' property.
 */
enum class EnabledFeatures(val type: String) {
    MOBILE_PAYMENT(""),
    /**
     * Server values match type, not the enum name; the two differ in case.
     */
    PAYMENT_TOKEN("PaymentToken")
}
