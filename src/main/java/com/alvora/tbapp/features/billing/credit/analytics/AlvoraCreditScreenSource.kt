/*
 * Lists the places the credit screen can be opened from, each with its source string.
 */
package com.alvora.tbapp.features.billing.credit.analytics

enum class AlvoraCreditScreenSource(val source: String) {
    BILLING(source = "billingreport"),
    ACCOUNT(source = "myaccount"),
    SERVICE(source = "service"),
    MOBILE_PAYMENT(source = "mobilepayment")
}
