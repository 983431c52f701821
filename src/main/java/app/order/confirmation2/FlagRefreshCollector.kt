/*
 * Reloads the fragment's order through its view model each time a collected Boolean is true; false
 * values are ignored.
 */
package app.order.confirmation2

import com.alvora.tbapp.features.order.post.orderconfirmation.views.OrderConfirmationFragment

internal class FlagRefreshCollector(private val fragment: OrderConfirmationFragment) {

    suspend fun collect(value: Boolean) {
        if (value) {
            fragment.viewModel.loadOrder(
                fragment.args.orderId,
                false,
                fragment.viewLifecycleOwner
            )
        }
    }
}
