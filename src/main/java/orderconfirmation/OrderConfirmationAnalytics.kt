/*
 * Contract for the order confirmation screen's analytics: marketing opt-in view and click events,
 * plus the screen-loaded event.
 */
package orderconfirmation

import com.alvora.tbapp.features.order.post.orderconfirmation.modules.network.OrderSuccessAddress
import com.alvora.tbapp.features.order.post.orderconfirmation.modules.network.OrderSuccessRestaurant

interface OrderConfirmationAnalytics {
    fun trackMarketingOptInClick(clickedOption: String)
    /**
     * This method is suspend, so callers must invoke it from a coroutine.
     */
    suspend fun sendLoaded(orderSuccessRestaurant: OrderSuccessRestaurant, orderSuccessAddress: OrderSuccessAddress, isFromPayPal: Boolean)
    fun trackMarketingOptInView()
}
