/*
 * Lists the screen identifiers, with each constant holding in id the exact string that names a
 * screen. As with the event enum, the constant name and the string can differ freely: LOGIN
 * carries "signin" and REGISTER carries "createaccount". Several ids reuse event-name strings,
 * such as "service", "checkout" and "menu".
 */
package com.alvora.tbapp.analytics.trackers.trackers.firebase.models

@SuppressWarnings("MagicNumber")
enum class FirebaseScreenId(val id: String) {
    ON_BOARDING_WIZARD(id = "onboardingwizard"),
    ON_BOARDING_LOCATION(id = "onboardinglocation"),
    RESTAURANT_LIST(id = "service"),
    SORT(id = "sort"),
    FILTER(id = "filter"),
    ROUTE(id = "route"),
    CHECKOUT(id = "checkout"),
    CAROUSEL_GROUP_PAGE(id = "carouselGroupPage"),
    RESTAURANT_MENU(id = "menu"),
    ORDER_CONFIRMATION(id = "confirmation"),
    LOGIN(id = "signin"),
    REGISTER(id = "createaccount"),
    LANGUAGE(id = "language"),
    ADDRESSES(id = "addresses"),
    RESTAURANT_REVIEWS(id = "reviews"),
    ORDERS_HISTORY(id = "orderhistory"),
    REORDER(id = "orderhistoryMyorder"),
    RESTAURANT_INFO(id = "info"),
    GROUP_PAGE(id = "grouppage"),
    SEARCH_PAGE(id = "search"),
    MY_ACCOUNT(id = "myaccount"),
    TRANSACTION_PAGE(id = "transaction"),
    SETTINGS_PAGE(id = "settings"),
    TERMS_OF_USE_PAGE(id = "termsofuse"),
    PRODUCT_PAGE(id = "product"),
    MOBILE_PAYMENT_PAGE(id = "mobilepayment"),
    TRANSACTION_REPORT_PAGE(id = "billingreport"),
    ALVORA_CREDIT_PAGE(id = "tenbiscredit"),
    MY_BENEFITS_PAGE(id = "mybenefits"),
    CARD_MANAGEMENT_PAGE(id = "cardmanagement"),
    CREDIT_CARDS_PAGE(id = "creditcards"),
    DINE_IN_PAGE(id = "dinein"),
    DINE_IN_MENU_PAGE(id = "dineinMenu"),
    MISSING_BUSINESS(id = "missingbusiness"),

    // 2FA screens
    ENTER_EMAIL_2FA(id = "2FA Enter Email"),
    /**
     * The ids in this group, including ENTER_EMAIL_2FA above, contain spaces and capitals unlike
     * the compact ids before them, and must be kept exactly as written.
     */
    EMAIL_CODE_2FA(id = "2FA Email Code"),
    SMS_CODE_2FA(id = "2FA SMS Code"),
    NEW_USER_FTO_2FA(id = "2FA New User FTO"),
    B2B_FTO_PASSWORD_2FA(id = "2FA B2B FTO Password"),
    NEW_USER_FTO_FB_2FA(id = "2FA New User FTO FB")
}
