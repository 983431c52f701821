/*
 * Adapts a suspend handler to a plain (ErrorCause) -> Unit callback: each invoke launches the
 * action in scope and returns without waiting for it.
 */
package restaurant.menu.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.flowstate.ErrorCause

class LaunchOnEvent(
    private val scope: CoroutineScope,
    private val action: suspend (ErrorCause) -> Unit,
): (ErrorCause) -> Unit {

    override fun invoke(it: ErrorCause) {
        scope.launch {
            action(it)
        }
    }
}
