/*
 * Maps parameter kinds to the lowercase snake_case key strings held in param.
 */
package com.alvora.tbapp.analytics.trackers.trackers.branch.model

enum class BranchAppParams(val param : String ) {
    TRANSACTION_ID("transaction_id"),
    REVENUE("revenue"),
    CURRENCY("currency"),
    COUPON("coupon"),
    CONSUMER_STATUS("consumer_status"),
    VOUCHER_AMOUNT("voucher_amount"),
    RESTAURANT_NAME("restaurant_name"),
    RESTAURANT_ID("restaurant_id"),
    CATEGORY("category"),
    /**
     * Kotlin allows the trailing comma after the last constant, and it adds no entry.
     */
    USER_TYPE("user_type"),
}
