/*
 * Defines the fixed set of analytics event names: each constant stores in eventName the exact
 * string that identifies the event, and the enum has no other members or logic. The Kotlin
 * constant name and that string are independent, so a constant can be renamed freely, while
 * changing a string changes the event name itself. The strings mix two styles: camelCase phrases
 * that mostly start with "has", and "subject_action" names ending in a suffix such as _click,
 * _view or _submit. Neither the constant's prefix nor its position predicts which style an entry
 * uses.
 */
package com.alvora.tbapp.analytics.trackers.trackers.firebase.models

/**
 * eventName is the string that serves as the event name, while the built-in name property returns
 * the identifier, so START.name is "START" and START.eventName is "start". Strings are exact
 * values, so case matters for entries such as "GPSLocationFound".
 */
enum class FirebaseEventName(val eventName: String) {
    START(eventName = "start"),
    /**
     * The string is not derived from the constant name: RESTAURANT_LIST_LOADED carries "service",
     * the same text as FirebaseScreenId.RESTAURANT_LIST's id. RESTAURANT_MENU_LOADED below carries
     * "menu", which matches RESTAURANT_MENU.
     */
    RESTAURANT_LIST_LOADED(eventName = "service"),
    RESTAURANT_MENU_LOADED(eventName = "menu"),
    GROUP_PAGE_LOADED(eventName = "groupPage"),
    CHECKOUT_LOADED(eventName = "checkout"),
    ORDER_CONFIRMATION_LOADED(eventName = "orderConfirmation"),
    HAS_LOGGED_IN(eventName = "hasLoggedIn"),
    /**
     * This is the first entry in the underscore style: the part before the underscore names the
     * subject and the part after names the action, as in loginForm plus view.
     */
    LOGIN_FORM_VIEW(eventName = "loginForm_view"),
    LOGIN_FORM_CLICK(eventName = "loginForm_click"),
    LOGIN_OTP_SUBMIT(eventName = "loginOTP_submit"),
    HAS_SWITCHED_LANGUAGE(eventName = "hasSwitchedLanguage"),
    HAS_CHANGED_LOCATION(eventName = "hasChangedLocation"),
    HAS_VIEWED_RESTAURANT_REVIEWS(eventName = "hasViewedRestaurantReviews"),
    HAS_SORTED_RESTAURANTS(eventName = "hasSortedRestaurants"),
    HAS_FILTERED_KITCHEN_TYPE(eventName = "hasFilteredKitchenType"),
    HAS_SWITCHED_DELIVERY_TYPE(eventName = "hasSwitchedDeliveryType"),
    HAS_FILTERED_RESULTS(eventName = "hasFilteredResults"),
    HAS_VIEWED_ORDER_HISTORY(eventName = "hasViewedOrderHistory"),
    HAS_VIEWED_RESTAURANT_INFO(eventName = "hasViewedRestaurantInfo"),
    HAS_COMPLETED_RESTAURANT_LIST_SEARCH(eventName = "hasCompletedRestaurantListSearch"),
    HAS_CLEARED_FILTERS(eventName = "hasClearedFilters"),
    /**
     * Unlike most camelCase strings, this one starts with capitals; keep the case as written,
     * since a string that differs only in case is a different value.
     */
    GPS_LOCATION_FOUND(eventName = "GPSLocationFound"),
    HAS_CLICKED_BACK(eventName = "hasClickedBack"),
    HAS_CLICKED_CONTINUE(eventName = "hasClickedContinue"),
    HAS_CLICKED_SUBMIT_VERIFICATION_CODE(
        eventName = "hasClickedSubmitVerificationCode"
    ),
    HAS_SUBMITTED_2FA(eventName = "hasSubmitted2FA"),
    HAS_CLICKED_RESEND_CODE(eventName = "hasClickedResendCode"),
    HAS_CLICKED_I_DIDNT_RECEIVE_A_CODE(
        eventName = "hasClickedIDidntReceiveACode"
    ),
    HAS_CLICKED_LINK_EXISTING_ACCOUNT(
        eventName = "hasClickedLinkExistingAccount"
    ),
    /**
     * From here on many entries pass the string positionally instead of as eventName = ...; both
     * forms bind the same single constructor parameter, so either can be used.
     */
    HAS_CLICKED_USE_DIFFERENT_ADDRESS(
        "hasClickedUseDifferentAddress"
    ),
    HAS_CLICKED_ON_TRANSACTION_IN_BILLING_REPORT(
        "hasClickedOnTransactionInBillingReport"
    ),
    HAS_CLICKED_ON_RATE_ORDER_IN_BILLING_REPORT(
        "hasClickedOnRateOrderInBillingReport"
    ),
    HAS_SUBMIT_RATE_ORDER("hasSubmitRateOrder"),
    HAS_CLICKED_POINTS_TAB_IN_BENEFITS(
        "hasClickedPointsTabInBenefits"
    ),
    HAS_CLICKED_COUPON_DETAILS_IN_BENEFITS(
        "hasClickedCouponDetailsInBenefits"
    ),
    HAS_CLICKED_TERMS_OF_USE_IN_BENEFITS(
        "hasClickedTermsOfUseInBenefits"
    ),
    HAS_CLICKED_CARD_LOST_IN_CARD_MANAGEMENT(
        "hasClickedCardLostInCardManagement"
    ),
    HAS_SUBMIT_CARD_LOST_IN_CARD_MANAGEMENT(
        "hasSubmitCardLostInCardManagement"
    ),
    HAS_CLICKED_DEFECTIVE_CARD_IN_CARD_MANAGEMENT(
        "hasClickedDefectiveCardInCardManagement"
    ),
    HAS_SUBMIT_DEFECTIVE_CARD_IN_CARD_MANAGEMENT(
        "hasSubmitDefectiveCardInCardManagement"
    ),
    HAS_CLICKED_CANCEL_CARD_IN_CARD_MANAGEMENT(
        "hasClickedCancelCardInCardManagement"
    ),
    HAS_SUBMIT_CANCEL_CARD_IN_CARD_MANAGEMENT(
        "hasSubmitCancelCardInCardManagement"
    ),
    HAS_CLICKED_LINK_CC_IN_CARD_MANAGEMENT(
        "hasClickedLinkCCInCardManagement"
    ),
    HAS_SETUP_OTL_IN_CARD_MANAGEMENT(
        "hasSetupOTLInCardManagement"
    ),
    HAS_VIEW_B2B_ACTIVATION(
        "hasViewB2BActivation"
    ),
    HAS_CLICKED_CONTINUE_IN_B2B_ACTIVATION(
        "hasClickedContinueInB2BActivation"
    ),
    HAS_CLICKED_REST_LINK_IN_B2B_ACTIVATION(
        "hasClickedRestLinkInB2BActivation"
    ),
    HAS_VIEW_10BIS_CARD_ACTIVATION(
        "hasView10bisCardActivation"
    ),
    HAS_CLICKED_ADD_IN_10BIS_CARD_ACTIVATION(
        "hasClickedAddIn10bisCardActivation"
    ),
    HAS_SUBMIT_CREDIT_CARD(
        eventName = "hasSubmitCreditCard"
    ),

    AB_TEST_PARTICIPATED(eventName = "abTestParticipated"),
    HAS_VIEW_UPDATE_REQUIRED(
        eventName = "hasViewUpdateRequired"
    ),
    HAS_CLICKED_UPDATE_REQUIRED(
        eventName = "hasClickedUpdateRequired"
    ),
    HAS_VIEW_STATUS_UPDATE_REQUIRED(
        eventName = "hasViewStatusUpdateRequired"
    ),
    HAS_CLICKED_STATUS_UPDATE_REQUIRED(
        eventName = "hasClickedStatusUpdateRequired"
    ),
    HAS_VIEW_SUCCESSFUL_UPDATE_REQUIRED(
        eventName = "hasViewSuccessfulUpdateRequired"
    ),
    HAS_CLICKED_REORDER("hasClickedReOrder"),
    HAS_CANCELLED_ORDER("hasCancelledOrder"),
    /**
     * The string spells out "Minimum" while the constant shortens it to MIN, so searching the
     * strings for the constant's wording would not find this entry.
     */
    HAS_VIEWED_MIN_ORDER_POPUP("hasViewedMinimumOrderPopup"),
    HAS_REACHED_MIN_ORDER_VALUE("hasReachedMOV"),
    HAS_CLICKED_DELETE_ACCOUNT("hasClickedDeleteAccount"),
    HAS_CONTINUE_DELETE_ACCOUNT("hasContinueDeleteAccount"),
    HAS_SUCCESSFULLY_DELETE_ACCOUNT("hasSuccessfullyDeleteAccount"),
    HAS_FAILED_DELETE_ACCOUNT("hasFailedDeleteAccount"),
    HAS_VIEWED_ALCOHOL_POP_UP("hasViewedAlcoholPopUp"),
    HAS_CLICKED_ALCOHOL_POP_UP("hasClickedAlcoholPopUp"),
    HAS_FUTURE_ORDER_DISH_UNAVAILABLE("hasFutureOrderDishUnavailable"),
    HAS_RECEIVED_ACTIVE_ORDER_WIDGET("hasReceivedActiveOrderWidget"),
    HAS_RECEIVED_CANCELLED_ORDER_WIDGET("hasReceivedCancelledOrderWidget"),
    /**
     * The string leaves out the "Active" that appears in the constant name and in
     * HAS_RECEIVED_ACTIVE_ORDER_WIDGET's string.
     */
    HAS_CLICKED_ACTIVE_ORDER_WIDGET("hasClickedOrderWidget"),
    HAS_CLICKED_CAROUSEL("hasClickedCarousel"),
    HAS_VIEWED_CAROUSEL("hasViewedCarousel"),
    HAS_CLICKED_SHOW_ALL_CAROUSEL("hasClickedShowAllCarousel"),
    /**
     * Despite the HAS_ prefix, the string is a bare noun phrase with no verb, like the
     * screen-style names near the top.
     */
    HAS_ENTERED_MINI_FEED_PAGE("miniFeedPage"),
    HAS_SWIPE_CAROUSEL("hasSwipeCarousel"),
    HAS_VIEWED_REGISTRATION("hasViewedRegistration"),
    HAS_CLICKED_REGISTRATION("hasClickedRegistration"),
    HAS_VIEWED_REGISTRATION_VERIFICATION("hasViewedRegistrationVerification"),
    HAS_CLICKED_REGISTRATION_VERIFICATION("hasClickedRegistrationVerification"),
    HAS_SUCCESSFULLY_REGISTERED("hasSuccessfullyRegistered"),
    FORM_ERROR_MESSAGE_VIEW("formErrorMessage_view"),
    /**
     * In this entry and the next, the constant and its string share almost no words, so the string
     * cannot be found by searching for the constant's name.
     */
    HAS_ENTER_THE_APP_VIA_BRANCH_LINK("utmLink_entry"),
    HAS_CLICKED_MARKETING_BANNER("ixdeTra_click"),
    MENU_CATEGORY_CLICK("menuCategory_click"),
    TOP_MENU_CATEGORY_CLICK("topMenuCategory_click"),
    START_MENU_SEARCH("startMenu_search"),
    DELETE_MENU_SEARCH("deleteMenu_search"),
    RESTAURANT_DISCOUNT_CLICK("resDiscount_click"),
    CHANGE_RESTAURANT_DISCOUNT("resDiscount_checkoutChange"),
    COUPON_SUBMIT("coupon_submit"),
    COUPON_SUBMIT_FAILED("coupon_submitFailed"),
    COUPON_SUBMIT_SUCCESS("coupon_submitSuccess"),
    COUPON_BUTTON_CLICK("couponButton_click"),
    HAVE_CODE_BUTTON_CLICKED("moServiceCode_click"),
    SUBMIT_SERVICE_CODE("moServiceCode_submit"),
    COUPON_REMOVE("coupon_remove"),
    ORDER_TYPE_CLICK_EVENT("nlxOrderType_click"),
    ORDER_TYPE_SELECT_EVENT("nlxOrderType_select"),
    CATEGORY_RIBBON_CLICK_EVENT("categoryRibbon_click"),
    MOBILE_PAYMENT_CLICK_EVENT("mobilePayment_click"),
    MOBILE_PAYMENT_START_SEARCH_EVENT("mobilePayment_startSearch"),
    MOBILE_PAYMENT_RESTAURANT_CLICK_EVENT("mobilePayment_resClick"),
    MOBILE_PAYMENT_REQUEST_SENT_EVENT("mobilePayment_requestSent"),
    /**
     * This carries the same string as MOBILE_PAYMENT_SWITCHED_CARD further down, so eventName
     * alone cannot tell these two constants apart.
     */
    MOBILE_PAYMENT_SWITCH_CARD_EVENT("mobilePayment_switchedCard"),
    MOBILE_PAYMENT_DISPLAY_FULL_NUMBER_EVENT("mobilePayment_displayNumber"),
    MOBILE_PAYMENT_EOL_DISPLAY_FULL_NUMBER_EVENT("mobilePayment_displayNumberEOL"),
    MOBILE_PAYMENT_DISPLAY_ALL_NUMBER_IN_BOTTOM_SHEET_EVENT("mobilePayment_displayAllNumber"),
    /**
     * This string starts with a capital letter, unlike the other underscore-style strings around
     * it.
     */
    CHAT_WITH_REPRESENTATIVE("ChatWithRepresentative_click"),
    TABLE_FOR_TWO("tableFor2_click"),
    ACCESSIBLE_SITE("accessibleSite_click"),
    LOGOUT("logoutButton_click"),
    /**
     * The string drops "his private" from the constant name and carries just "hasModifiedAddress".
     */
    HAS_MODIFIED_HIS_PRIVATE_ADDRESS("hasModifiedAddress"),
    HAS_USED_ADDRESS_QUICK_SEARCH("hasUsedAddressQuickSearch"),
    HAS_CLICKED_REORDER_BOTTOM_SHEET_SOME_DISHES_UNAVAILABLE_EVENT("hasReorderPopupUnavailable"),
    HAS_CLICKED_REORDER_BOTTOM_SHEET_ALL_DISHES_UNAVAILABLE_EVENT("hasReorderPopupAllUnavailable"),
    BECOME_COURIER("becomeCourier_click"),
    MULTI_PASS_FAILED_LOAD("multiPassFailedLoad_view"),
    MULTI_PASS_FAILED_LOAD_TRY_AGAIN_CLICK("multiPassFailedLoad_tryAgainClick"),
    MARKETING_OPT_IN_POPUP_VIEW("optInPopup_view"),
    MARKETING_OPT_IN_POPUP_CLICK("optInPopup_click"),
    THREE_DS_CHALLENGE_RECEIVED("dsChallenge_received"),
    THREE_DS_CHALLENGE_FAILED("dsChallenge_failed"),
    THREE_DS_CHALLENGE_SUCCESS("dsChallenge_success"),
    MOBILE_PAYMENT_TEXT_LINKS_CLICK("mobilePaymentTextLinks_click"),
    MOBILE_PAYMENT_RESET_CODE("mobilePayment_resetCode"),
    /**
     * This has the same string as MOBILE_PAYMENT_SWITCH_CARD_EVENT, so both constants produce an
     * identical eventName.
     */
    MOBILE_PAYMENT_SWITCHED_CARD("mobilePayment_switchedCard"),
    MOBILE_PAYMENT_CASHIER_CODE_GENERATED("mobilePayment_galnoRa_generated"),
    HOME_NAVIGATION_DINE_IN_CLICK("dinein_click"),
    HOME_NAVIGATION_RES_LIST_CLICK("resList_click"),
    DINE_IN_RES_LIST_VIEW("dineinResList_view"),
    FILTER_BOX_CLICK_EVENT("filterBox_click"),
    /**
     * The DINE_IN_ prefix of these constants is not part of their strings: DINE_IN_CALL_RES_CLICK
     * carries "callRes_click", so the string by itself does not mark an event as belonging to
     * dine-in.
     */
    DINE_IN_BUSINESS_TYPE_CLICK("businessType_click"),
    DINE_IN_DISPLAY_MAP_CLICK("displayMap_click"),
    DINE_IN_MENU_VIEW("dineinMenu_view"),
    DINE_IN_CALL_RES_CLICK("callRes_click"),
    DINE_IN_ORDER_FROM_RES_CLICK("orderFromRes_click"),
    DINE_IN_SHARE_RES_CLICK("shareRes_click"),
    DINE_IN_NAVIGATION_BUTTON_CLICK("navigateToRes_click"),
    DINE_IN_CASHIER_CODE_BUTTON_CLICK("galnoRaDL_click"),
    MISSING_BUSINESS_VIEWED_EVENT("missingBusiness_view"),
    BACK_TO_BUSINESS_LIST_CLICKED_EVENT("listOfBusiness_click"),
    AUTO_CREDIT_TOGGLE("jalroTec_toggle"),
    AUTO_CREDIT_TOGGLE_FAILED("jalroTec_toggleFailed"),
    ALVORA_CREDIT_CLICK("alvoraCredit_click"),
    CASHIER_CODE_TC_CLICK("galnoRaTC_click"),
    ONBOARDING_START_CLICK("onboardingStart_click"),
    CONTINUE_GUEST_CLICK("continueGuest_click"),
    FIND_RES_CLICK("findRes_click"),
    HAVE_ACCOUNT_CLICK("haveAccount_click"),
    /**
     * The neighbouring order-submission entries use different styles: success is
     * "hasSubmittedOrder" while failure is "submitOrder_failed".
     */
    HAS_SUBMITTED_ORDER("hasSubmittedOrder"),
    SUBMIT_ORDER_FAILED("submitOrder_failed"),
    HAS_CLICKED_ADD_PAYMENT_METHOD("hasClickedAddPaymentMethod"),
    HAS_CLICKED_ADD_CREDIT_CARD("hasClickedAddCreditCard"),
    HAS_CLICKED_ADD_EXISTING_PAYMENT_METHOD("addExistingPM_click"),
    CREDIT_CARD_PCI_ADD("creditCardPCI_add"),
    ADDRESS_DETAILS_CHECKOUT_CLICK("addressDetailsCheckout_click"),
    /**
     * This is the last entry and has no trailing comma, so adding a constant after it needs a
     * comma here. Because the enum has no body, no semicolon is needed.
     */
    ADDRESS_DETAILS_CHECKOUT_UPDATE("addressDetailsCheckout_update")
}
