/*
 * Contract for billing-report analytics: cancelled orders and rate-order clicks, each returning
 * nothing.
 */
package app.billing.analytics

import com.alvora.tbapp.features.billing.models.TransactionType

interface BillingAnalytics {
    fun trackCancelledOrder(orderId: Int, restaurantId: Int)
    fun trackRateOrderClick(restaurantName: String, transactionType: TransactionType)
}
