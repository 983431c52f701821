/*
 * Callback contract for the existing payments screen that adds onDismiss on top of
 * DismissListener.
 */
package payments.existing

import app.events4.DismissListener

interface ExistingPaymentsCallbacks : DismissListener {
    fun onDismiss()
}
