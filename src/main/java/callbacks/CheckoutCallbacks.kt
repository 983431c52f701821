/*
 * Holds five optional, no-argument checkout event callbacks, and each one starts as null.
 */
package callbacks

import ui.CallbackHost

class CheckoutCallbacks(host: CallbackHost) {
    val onSubmit: Function0<Unit>? = null
    val onCancel: Function0<Unit>? = null
    val onRetry: Function0<Unit>? = null
    val onSuccess: Function0<Unit>? = null
    val onError: Function0<Unit>? = null
}
