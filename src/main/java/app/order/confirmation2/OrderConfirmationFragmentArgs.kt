package app.order.confirmation2

import android.os.Bundle
import androidx.navigation.NavArgs
import navigation.BundleUtils

/**
 * Navigation arguments for the order confirmation screen.
 *
 * @property orderId The ID of the order to display confirmation for
 * @property isFromCheckout Whether the navigation originated from checkout flow
 */
data class OrderConfirmationFragmentArgs(
    val orderId: Int = -1,
    val isFromCheckout: Boolean = false
) : NavArgs {

    /**
     * Converts the arguments to a [Bundle].
     *
     * @return A Bundle containing all navigation arguments
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            // These keys must match the ones read back in fromBundle.
            putInt("order_id", orderId)
            putBoolean("is_from_checkout", isFromCheckout)
        }
    }

    companion object {
        /**
         * Creates an instance from a [Bundle].
         *
         * @param bundle Bundle containing navigation arguments
         * @return [OrderConfirmationFragmentArgs] with values from the bundle
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderConfirmationFragmentArgs {
            // A missing order id falls back to -1, the same as the constructor default.
            val orderId = if (BundleUtils.hasArgument(
                    bundle,
                    "bundle",
                    OrderConfirmationFragmentArgs::class.java,
                    "order_id"
                )
            ) {
                bundle.getInt("order_id")
            } else {
                -1
            }
            // A missing flag falls back to false, the same as the constructor default.
            val isFromCheckout = if (bundle.containsKey("is_from_checkout")) {
                bundle.getBoolean("is_from_checkout")
            } else {
                false
            }
            return OrderConfirmationFragmentArgs(orderId, isFromCheckout)
        }
    }
}
