/*
 * Contract for a suspending step that reports its outcome as UiResult.
 */
package advertising

import app.flowstate.UiResult

interface AdvertisingIdCallback {
    suspend operator fun invoke(): UiResult
}
