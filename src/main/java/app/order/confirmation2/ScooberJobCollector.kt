/*
 * Reloads the fragment's order through its view model whenever a non-null job response is
 * collected; the response's content is never read, and null is ignored.
 */
package app.order.confirmation2

import com.alvora.tbapp.features.order.models.ScooberJobResponse
import com.alvora.tbapp.features.order.post.orderconfirmation.views.OrderConfirmationFragment

internal class ScooberJobCollector(private val fragment: OrderConfirmationFragment) {

    suspend fun collect(value: ScooberJobResponse?) {
        if (value != null) {
            fragment.viewModel.loadOrder(
                fragment.args.orderId,
                false,
                fragment.viewLifecycleOwner
            )
        }
    }
}
