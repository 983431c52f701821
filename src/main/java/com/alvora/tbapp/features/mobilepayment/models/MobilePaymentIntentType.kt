/*
 * Lists the two mobile-payment intent types, BILLING_REPORTS and OTL.
 */
package com.alvora.tbapp.features.mobilepayment.models

enum class MobilePaymentIntentType {
    BILLING_REPORTS,
    OTL,
}
