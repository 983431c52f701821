/*
 * Implements the update trigger by asking the active order repository to emit.
 */
package features.billing

import app.billing.orders.ActiveOrderRepository

internal class ReportUpdaterImpl(private val source: ActiveOrderRepository) : ReportUpdater {
    override suspend fun update() {
        source.emit()
    }
}
