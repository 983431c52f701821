package com.alvora.tbapp.features.revieworder.model

/**
 * Where a review was started from.
 *
 * Parameters:
 * - `sourceName`: The string value of the source.
 */
enum class ReviewSource(val sourceName: String) {
    DEEP_LINK(sourceName = "deepLink"),
    ORDER_HISTORY(sourceName = "orderHistory"),
    /**
     * The wire value is plural ("transactionsReport"), unlike the constant name.
     */
    TRANSACTION_REPORT(sourceName = "transactionsReport")
}
