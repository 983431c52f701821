/*
 * Callback that sets the given Boolean state to false on each call.
 */
package app.restaurant.map

import androidx.compose.runtime.MutableState

class ResetFlagAction(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
