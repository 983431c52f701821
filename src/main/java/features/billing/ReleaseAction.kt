/*
 * Callback that, when invoked, calls clear on the billing repository.
 */
package features.billing

import app.billing.repository.BillingRepository

class ReleaseAction(private val action: BillingRepository) : ActionCallback {
    override fun invoke() {
        action.clear()
    }
}
