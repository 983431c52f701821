/*
 * Contract for applying a tip amount and id, reporting completion state.
 */
package checkout.tip

import app.flowstate.CompletableState

interface TipRepository {
    suspend fun setTip(amount: Double, tipId: Int): CompletableState
}
