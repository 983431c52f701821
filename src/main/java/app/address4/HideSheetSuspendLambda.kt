/*
 * Suspend block that resets falseState to false and ignores the scope.
 */
package app.address4

import kotlinx.coroutines.CoroutineScope

class HideSheetSuspendLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        falseState.value = false
    }
}
