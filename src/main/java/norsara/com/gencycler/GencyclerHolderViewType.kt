/*
 * Pairs each list item kind with a numeric id and the layout resource that kind uses, and maps an
 * id back to its kind. The constructor stores both values on each constant. The companion valueOf
 * matches an id to its constant, and the caller can then read that constant's layout. Several
 * constants point at the same layout, so only the id tells them apart. The constants carry ids 0
 * through 59 in declaration order, and each one has its own branch in valueOf.
 */
package norsara.com.gencycler

import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import com.alvora.tbapp.R

/**
 * View Type contains ID and the desired resource layout.
 *
 **/
@Keep
enum class GencyclerHolderViewType(val id: Int, @LayoutRes val layout: Int) {

    /**
     * This constant and ORDER_DISH_ITEM_VIEW_HOLDER share order_dish_item but keep distinct ids 0
     * and 1. valueOf(0) and valueOf(1) therefore return different constants even though both
     * inflate the same layout.
     */
    ORDER_SUCCESS_DISH_VIEW_HOLDER(0, R.layout.order_dish_item),
    ORDER_DISH_ITEM_VIEW_HOLDER(1, R.layout.order_dish_item),
    ORDER_PAYMENT_ITEM_VIEW_HOLDER(2, R.layout.order_payment_item),
    COUPON_ITEM_VIEW_HOLDER(3, R.layout.item_coupon),
    COUPON_OPTION_ITEM_VIEW_HOLDER(4, R.layout.item_coupon_option),
    USER_DISCOUNT_COUPON_VIEW_HOLDER(5, R.layout.item_user_coupon),
    CUISINE_VIEW_HOLDER(6, R.layout.item_search_cuisine),
    CUISINES_HEADER_VIEW_HOLDER(7, R.layout.item_search_cuisine_header),
    SETTINGS_SWITCH_ITEM_VIEW_HOLDER(8, R.layout.item_settings_switch),
    SETTINGS_BUTTON_ITEM_VIEW_HOLDER(9, R.layout.item_settings_button),
    PAYMENT_VIEW_HOLDER(10, R.layout.item_payment_edit),
    /**
     * The date kind (11) and the time kind (12) both use item_future_time. Only the id separates
     * them.
     */
    AVAILABLE_FUTURE_ORDER_DATE_VIEW_HOLDER(11, R.layout.item_future_time),
    AVAILABLE_FUTURE_ORDER_TIME_VIEW_HOLDER(12, R.layout.item_future_time),
    DISH_CHOICE_VIEW_HOLDER(13, R.layout.item_dish_choices),
    CHECKOUT_DISH_VIEW_HOLDER(14, R.layout.item_dish_checkout),
    HEADER_ITEM_VIEW_HOLDER(15, R.layout.item_header),
    MOBILE_PAYMENT_RESTAURANT_VIEW_HOLDER(16, R.layout.item_mobile_payment_restaurant),
    /**
     * OFFER_VIEW_HOLDER (17) and DISCOUNT_INFO_VIEW_HOLDER (19) both use item_restaurant_offer.
     * For example, valueOf(19) returns the discount constant, whose layout equals the offer
     * constant's layout.
     */
    OFFER_VIEW_HOLDER(17, R.layout.item_restaurant_offer),
    RESTAURANT_VIEW_HOLDER(18, R.layout.item_restaurant),
    DISCOUNT_INFO_VIEW_HOLDER(19, R.layout.item_restaurant_offer),
    USER_REVIEW_VIEW_HOLDER(20, R.layout.item_restaurant_review),
    /**
     * LOADING_ITEM_VIEW_HOLDER (21) shares item_loading with LOAD_STATE_VIEW_HOLDER (51), further
     * down the list.
     */
    LOADING_ITEM_VIEW_HOLDER(21, R.layout.item_loading),
    EMPTY_STATE_VIEW_HOLDER(22, R.layout.item_restaurants_empty_state),
    TEXT_HEADER_VIEW_HOLDER(23, R.layout.item_header_layout),
    GROUPED_CUISINE_TYPE_VIEW_HOLDER(24, R.layout.item_cuisine_type_group),
    GROUPED_RESTAURANTS_VIEW_HOLDER(25, R.layout.item_restaurants_group),
    RESTAURANT_FEATURE_VIEW_HOLDER(26, R.layout.item_restaurant_feature),
    RESTAURANT_ORDER_HISTORY_ORDER_VIEW_HOLDER(27, R.layout.item_restaurant_order),
    RESTAURANT_MENU_CATEGORY_VIEW_HOLDER(28, R.layout.item_menu_category),
    /**
     * CITY_VIEW_HOLDER (29) and STREET_VIEW_HOLDER (30) share item_edit_address.
     */
    CITY_VIEW_HOLDER(29, R.layout.item_edit_address),
    STREET_VIEW_HOLDER(30, R.layout.item_edit_address),
    USER_ADDRESS_WRAPPER_VIEW_HOLDER(31, R.layout.item_card_delivery_address_layout),
    USER_ADDRESS_VIEW_HOLDER(32, R.layout.item_address),
    /**
     * ADDRESS_AUTO_COMPLETE_ITEM_VIEW_HOLDER (33) shares item_autocomplete_address with
     * COMPANY_ADDRESS_VIEW_HOLDER (35).
     */
    ADDRESS_AUTO_COMPLETE_ITEM_VIEW_HOLDER(33, R.layout.item_autocomplete_address),
    NO_RESULTS_ITEM_VIEW_HOLDER(34, R.layout.item_no_result),
    COMPANY_ADDRESS_VIEW_HOLDER(35, R.layout.item_autocomplete_address),
    LOCATION_ITEM_VIEW_HOLDER(36, R.layout.item_location_view),
    CURRENT_LOCATION_ADDRESS_VIEW_HOLDER(37, R.layout.item_current_location),
    MONEY_CARD_VIEW_HOLDER(38, R.layout.item_money_card),
    ADDRESS_SELECTION_FIELD_VIEW_HOLDER(39, R.layout.item_update_user_details_list),
    USER_INFO_FIELD_VIEW_HOLDER(40, R.layout.item_update_user_details_simple),
    GROUP_PAGE_ERROR_STATE_VIEW_HOLDER(41, R.layout.item_error_group_page),
    /**
     * MARKETING_BANNER_RESPONSE_VIEW_HOLDER (42) and GROUP_MARKETING_BANNERS_VIEW_HOLDER (43)
     * share layout_marketing_banner. MARKETING_BANNER_VIEW_HOLDER (44) uses a different layout,
     * item_marketing_banner.
     */
    MARKETING_BANNER_RESPONSE_VIEW_HOLDER(42, R.layout.layout_marketing_banner),
    GROUP_MARKETING_BANNERS_VIEW_HOLDER(43, R.layout.layout_marketing_banner),
    MARKETING_BANNER_VIEW_HOLDER(44, R.layout.item_marketing_banner),
    LANGUAGE_ITEM_VIEW_HOLDER(45, R.layout.item_language),
    SEARCH_RESULT_VIEW_HOLDER(46, R.layout.item_search_result),
    SEARCH_PREDICTION_VIEW_HOLDER(47, R.layout.item_prediction),
    ABOUT_AND_POLICY_ITEM_VIEW_HOLDER(48, R.layout.item_about_and_policy),
    ORDER_HISTORY_DISH_VIEW_HOLDER(49, R.layout.item_order_history_dish),
    ORDER_HISTORY_DETAILS_VIEW_HOLDER(50, R.layout.order_history_report_item),
    LOAD_STATE_VIEW_HOLDER(51, R.layout.item_loading),
    SIMPLE_DRAWER_ITEM_VIEW_HOLDER(52, R.layout.item_drawer_simple),
    PROFILE_DRAWER_ITEM_VIEW_HOLDER(53, R.layout.item_drawer_profile),
    ASSIGNED_USER_VIEW_HOLDER(54, R.layout.item_assigned_user),
    PAYMENT_REPORT_VIEW_HOLDER(55, R.layout.item_payment_transactions_overview),
    USER_ACTIVE_ORDER_VIEW_HOLDER(56, R.layout.item_active_order),
    TRANSACTION_VIEW_HOLDER(57, R.layout.item_transaction),
    ON_BOARDING_PAGE_VIEW_HOLDER(58, R.layout.page_onboarding),
    /**
     * The semicolon ends the constant list. A constant added here also needs a matching branch in
     * valueOf, or valueOf throws for its id.
     */
    MONTH_VIEW_HOLDER(59, R.layout.item_month_picker_text);


    /**
     * This valueOf takes an Int, so it sits beside the enum's built-in valueOf(String), which
     * looks up a constant by name rather than by id.
     */
    companion object {
        /**
         * The lookup compares the argument against each constant's id field, not its ordinal.
         * Today the ids equal the ordinals, but reordering the constants would not change what
         * valueOf returns. Branches are tried from top to bottom and the first equal id wins. If
         * two constants were ever given the same id, the one listed later could never be returned.
         * Any id without a branch, such as -1 or 60, falls through to else and raises
         * IllegalArgumentException, so there is no null or default result.
         */
        fun valueOf(id: Int) = when (id) {

            // Each branch compares the argument with one constant's id. For example, valueOf(0)
            // matches this first branch and returns ORDER_SUCCESS_DISH_VIEW_HOLDER.
            ORDER_SUCCESS_DISH_VIEW_HOLDER.id -> ORDER_SUCCESS_DISH_VIEW_HOLDER
            ORDER_DISH_ITEM_VIEW_HOLDER.id -> ORDER_DISH_ITEM_VIEW_HOLDER
            ORDER_PAYMENT_ITEM_VIEW_HOLDER.id -> ORDER_PAYMENT_ITEM_VIEW_HOLDER
            COUPON_ITEM_VIEW_HOLDER.id -> COUPON_ITEM_VIEW_HOLDER
            COUPON_OPTION_ITEM_VIEW_HOLDER.id -> COUPON_OPTION_ITEM_VIEW_HOLDER
            USER_DISCOUNT_COUPON_VIEW_HOLDER.id -> USER_DISCOUNT_COUPON_VIEW_HOLDER
            CUISINE_VIEW_HOLDER.id -> CUISINE_VIEW_HOLDER
            CUISINES_HEADER_VIEW_HOLDER.id -> CUISINES_HEADER_VIEW_HOLDER
            SETTINGS_SWITCH_ITEM_VIEW_HOLDER.id -> SETTINGS_SWITCH_ITEM_VIEW_HOLDER
            SETTINGS_BUTTON_ITEM_VIEW_HOLDER.id -> SETTINGS_BUTTON_ITEM_VIEW_HOLDER
            PAYMENT_VIEW_HOLDER.id -> PAYMENT_VIEW_HOLDER
            AVAILABLE_FUTURE_ORDER_DATE_VIEW_HOLDER.id -> AVAILABLE_FUTURE_ORDER_DATE_VIEW_HOLDER
            AVAILABLE_FUTURE_ORDER_TIME_VIEW_HOLDER.id -> AVAILABLE_FUTURE_ORDER_TIME_VIEW_HOLDER
            DISH_CHOICE_VIEW_HOLDER.id -> DISH_CHOICE_VIEW_HOLDER
            CHECKOUT_DISH_VIEW_HOLDER.id -> CHECKOUT_DISH_VIEW_HOLDER
            HEADER_ITEM_VIEW_HOLDER.id -> HEADER_ITEM_VIEW_HOLDER
            MOBILE_PAYMENT_RESTAURANT_VIEW_HOLDER.id -> MOBILE_PAYMENT_RESTAURANT_VIEW_HOLDER
            OFFER_VIEW_HOLDER.id -> OFFER_VIEW_HOLDER
            RESTAURANT_VIEW_HOLDER.id -> RESTAURANT_VIEW_HOLDER
            DISCOUNT_INFO_VIEW_HOLDER.id -> DISCOUNT_INFO_VIEW_HOLDER
            USER_REVIEW_VIEW_HOLDER.id -> USER_REVIEW_VIEW_HOLDER
            LOADING_ITEM_VIEW_HOLDER.id -> LOADING_ITEM_VIEW_HOLDER
            EMPTY_STATE_VIEW_HOLDER.id -> EMPTY_STATE_VIEW_HOLDER
            TEXT_HEADER_VIEW_HOLDER.id -> TEXT_HEADER_VIEW_HOLDER
            GROUPED_CUISINE_TYPE_VIEW_HOLDER.id -> GROUPED_CUISINE_TYPE_VIEW_HOLDER
            GROUPED_RESTAURANTS_VIEW_HOLDER.id -> GROUPED_RESTAURANTS_VIEW_HOLDER
            RESTAURANT_FEATURE_VIEW_HOLDER.id -> RESTAURANT_FEATURE_VIEW_HOLDER
            RESTAURANT_ORDER_HISTORY_ORDER_VIEW_HOLDER.id -> RESTAURANT_ORDER_HISTORY_ORDER_VIEW_HOLDER
            RESTAURANT_MENU_CATEGORY_VIEW_HOLDER.id -> RESTAURANT_MENU_CATEGORY_VIEW_HOLDER
            CITY_VIEW_HOLDER.id -> CITY_VIEW_HOLDER
            STREET_VIEW_HOLDER.id -> STREET_VIEW_HOLDER
            USER_ADDRESS_WRAPPER_VIEW_HOLDER.id -> USER_ADDRESS_WRAPPER_VIEW_HOLDER
            USER_ADDRESS_VIEW_HOLDER.id -> USER_ADDRESS_VIEW_HOLDER
            ADDRESS_AUTO_COMPLETE_ITEM_VIEW_HOLDER.id -> ADDRESS_AUTO_COMPLETE_ITEM_VIEW_HOLDER
            NO_RESULTS_ITEM_VIEW_HOLDER.id -> NO_RESULTS_ITEM_VIEW_HOLDER
            COMPANY_ADDRESS_VIEW_HOLDER.id -> COMPANY_ADDRESS_VIEW_HOLDER
            LOCATION_ITEM_VIEW_HOLDER.id -> LOCATION_ITEM_VIEW_HOLDER
            CURRENT_LOCATION_ADDRESS_VIEW_HOLDER.id -> CURRENT_LOCATION_ADDRESS_VIEW_HOLDER
            MONEY_CARD_VIEW_HOLDER.id -> MONEY_CARD_VIEW_HOLDER
            ADDRESS_SELECTION_FIELD_VIEW_HOLDER.id -> ADDRESS_SELECTION_FIELD_VIEW_HOLDER
            USER_INFO_FIELD_VIEW_HOLDER.id -> USER_INFO_FIELD_VIEW_HOLDER
            GROUP_PAGE_ERROR_STATE_VIEW_HOLDER.id -> GROUP_PAGE_ERROR_STATE_VIEW_HOLDER
            MARKETING_BANNER_RESPONSE_VIEW_HOLDER.id -> MARKETING_BANNER_RESPONSE_VIEW_HOLDER
            GROUP_MARKETING_BANNERS_VIEW_HOLDER.id -> GROUP_MARKETING_BANNERS_VIEW_HOLDER
            MARKETING_BANNER_VIEW_HOLDER.id -> MARKETING_BANNER_VIEW_HOLDER
            LANGUAGE_ITEM_VIEW_HOLDER.id -> LANGUAGE_ITEM_VIEW_HOLDER
            SEARCH_RESULT_VIEW_HOLDER.id -> SEARCH_RESULT_VIEW_HOLDER
            SEARCH_PREDICTION_VIEW_HOLDER.id -> SEARCH_PREDICTION_VIEW_HOLDER
            ABOUT_AND_POLICY_ITEM_VIEW_HOLDER.id -> ABOUT_AND_POLICY_ITEM_VIEW_HOLDER
            ORDER_HISTORY_DISH_VIEW_HOLDER.id -> ORDER_HISTORY_DISH_VIEW_HOLDER
            ORDER_HISTORY_DETAILS_VIEW_HOLDER.id -> ORDER_HISTORY_DETAILS_VIEW_HOLDER
            LOAD_STATE_VIEW_HOLDER.id -> LOAD_STATE_VIEW_HOLDER
            SIMPLE_DRAWER_ITEM_VIEW_HOLDER.id -> SIMPLE_DRAWER_ITEM_VIEW_HOLDER
            PROFILE_DRAWER_ITEM_VIEW_HOLDER.id -> PROFILE_DRAWER_ITEM_VIEW_HOLDER
            ASSIGNED_USER_VIEW_HOLDER.id -> ASSIGNED_USER_VIEW_HOLDER
            PAYMENT_REPORT_VIEW_HOLDER.id -> PAYMENT_REPORT_VIEW_HOLDER
            USER_ACTIVE_ORDER_VIEW_HOLDER.id -> USER_ACTIVE_ORDER_VIEW_HOLDER
            TRANSACTION_VIEW_HOLDER.id -> TRANSACTION_VIEW_HOLDER
            ON_BOARDING_PAGE_VIEW_HOLDER.id -> ON_BOARDING_PAGE_VIEW_HOLDER
            // This is the highest id in use (59). valueOf(59) returns MONTH_VIEW_HOLDER, while
            // valueOf(60) reaches the else branch and throws.
            MONTH_VIEW_HOLDER.id -> MONTH_VIEW_HOLDER
            else -> throw IllegalArgumentException("No layout was found for requested id")
        }
    }
}
