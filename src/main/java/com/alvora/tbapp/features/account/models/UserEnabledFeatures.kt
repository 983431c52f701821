/*
 * Gives each user feature flag a fixed integer id, and these ids differ from the ordinals:
 * MOBILE_PAYMENT has ordinal 4 but value 9.
 */
package com.alvora.tbapp.features.account.models

enum class UserEnabledFeatures(
    val value: Int
) {
    FUTURE_ORDER(1),
    APPEND_COMPANY_ADDRESS(2),
    LOYALTY_PROGRAM(3),
    PROMOTION(4),
    MOBILE_PAYMENT(9),
    INTERCOM_CHAT(13),
    DISABLE_OTL_MANAGEMENT(15),
    THREE_DS_CHARGE_AMOUNT(18),
    HIGHLIGHT_USER_BENEFITS(20),
    ADD_CARD_3DS(21),
    ENABLE_PAYMENT_TOKEN_BY_MONEY_CARD(22),
    DINE_IN_EXPERIENCE_AVAILABLE(23),
    INTERCOM_IDENTIFIER_ENABLED(26),
    ADD_CREDIT_BUTTON_ENABLED(27),
    IS_GOOGLE_PAY_AVAILABLE(28),
}
