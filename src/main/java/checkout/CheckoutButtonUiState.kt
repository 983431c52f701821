/*
 * Immutable button state defaulting to the send-order string, enabled, with no progress shown.
 */
package checkout

import com.alvora.tbapp.R

data class CheckoutButtonUiState(
    val titleRes: Int = R.string.page_checkout_send_order_button,
    val isEnabled: Boolean = true,
    val showProgress: Boolean = false
)
