/*
 * Maps each event constant to its string held in displayName. The sign-in, password, registration,
 * login and policy events use lowercase snake_case; from LANGUAGE_CHANGED on, strings are Title
 * Case with spaces or joined PascalCase words. A string need not match its constant name, so any
 * text lookup must go through displayName.
 */
package com.alvora.tbapp.analytics.trackers

enum class EventType(val displayName: String) {
    USER_SIGNED_IN_STARTED("user_signed_in_started"),
    USER_SIGNED_IN_FINISHED("user_signed_in_finished"),
    USER_FORGET_PASSWORD("user_forget_password"),
    USER_PASSWORD_RESET_REQUEST_SENT("user_password_reset_request_sent"),
    USER_PASSWORD_RESET_REQUEST_COMPLETED("user_password_reset_request_completed"),
    USER_PASSWORD_RESET_REQUEST_FAILED("user_password_reset_request_failed"),
    USER_REGISTER_REQUESTED("user_register_requested"),
    USER_REGISTER_STARTED("user_register_started"),
    USER_REGISTER_PROCESS("user_register_process"),
    FACEBOOK_REGISTRATION_NEEDED("facebook_registration_needed"),
    GOOGLE_REGISTRATION_NEEDED("google_registration_needed"),
    USER_LOGIN_REQUESTED("user_login_requested"),
    USER_PRIVACY_POLICY_REQUESTED("user_privacy_policy_requested"),
    USER_TERMS_OF_USE_REQUESTED("user_terms_of_use_requested"),
    LANGUAGE_CHANGED("Language Changed"),
    LANDING_PAGE_ENABLE_LOCATION_PERMISSION("Landing Page - Enable Location Permission"),
    LANDING_PAGE_ENTER_SHORT_ADDRESS("Landing Page - Enter Short Address"),
    /**
     * LANDING_PAGE_VIEWED reads "View Landing Page", with a word order unlike its constant.
     */
    LANDING_PAGE_VIEWED("View Landing Page"),
    ADD_SHORT_ADDRESS("Add Short Address"),
    ADD_CREDIT_CARD_STARTED("Add Credit Card Started"),
    ADD_CREDIT_CARD_COMPLETED("Add Credit Card Completed"),
    /**
     * Both store review constants say APP_STORE, but their strings drop "App".
     */
    SHOW_APP_STORE_REVIEW_POPUP("Store Review Popup Shown"),
    APP_STORE_REVIEW_POPUP_SELECTION("Store Review Popup Selection"),
    /**
     * The mobile payment events use PascalCase strings with no spaces.
     */
    GET_MOBILE_PAYMENT_ENABLED_RESTAURANTS("GetMobilePaymentEnabledRestaurants"),
    MOBILE_PAYMENT_CHECKIN("MobilePaymentCheckIn"),
    GET_PAYMENT_REQUEST("GetPaymentRequest"),
    APPROVE_PAYMENT_REQUEST("ApprovePaymentRequest"),
    DEBIT_CANCELED("DebitCanceled"),
    VIEW_RESTAURANT("View Restaurant"),
    ON_BOARDING_END_SCREEN("OnBoarding End Screen"),
    CONTINUE_TO_SHOPPING_CART("Continue to Shopping Cart"),
    SUBMIT_ORDER("Submit Order"),
    ORDER_CONFIRMATION("Order Confirmation")
}
