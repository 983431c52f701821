/*
 * Suspend block that sets falseState to false; the scope is not used.
 */
package app.address4

import kotlinx.coroutines.CoroutineScope

class ResetSheetSuspendLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        falseState.value = false
    }
}
