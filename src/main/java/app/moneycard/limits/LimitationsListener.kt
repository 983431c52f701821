/*
 * Callbacks the limitations screen raises for submit, cancel and dismiss, extending
 * DismissListener.
 */
package app.moneycard.limits

import app.events4.DismissListener

public interface LimitationsListener : DismissListener {
    public fun onSubmit()
    public fun onCancel()
    public fun onDismiss()
}
