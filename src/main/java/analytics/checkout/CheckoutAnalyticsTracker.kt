/*
 * Declares the checkout analytics contract: plain tracking calls for screens, events, steps and
 * errors, plus suspending hooks for checkout load, order submission, submit failure and purchase.
 */
package analytics.checkout

import com.alvora.tbapp.features.order.pre.checkout.models.OrderConfirmation

interface CheckoutAnalyticsTracker {

    fun trackScreen(vertical: String, screen: String)

    fun trackEvent(
        name: String,
        params: List<Pair<String, String>?>,
        trackCheckoutX: Boolean,
    )

    fun trackStart()

    fun trackEnd()

    fun trackStep(step: String)

    fun trackError(description: String)

    suspend fun sendCheckoutLoaded()

    suspend fun hasSubmittedOrder()

    suspend fun submitOrderFailed(errorCode: String)

    suspend fun sendPurchaseEvent(
        orderConfirmation: OrderConfirmation?,
        newCustomer: Boolean,
    )
}
