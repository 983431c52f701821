/*
 * Lists the two mobile-payment discount kinds, ALVORA and RESTAURANT.
 */
package com.alvora.tbapp.features.mobilepayment.models

enum class MobilePaymentDiscountType {
    ALVORA,
    RESTAURANT
}
