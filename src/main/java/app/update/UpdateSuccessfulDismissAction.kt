package app.update

import androidx.compose.runtime.MutableState

/**
 * Click handler of the update-successful status: hides the status by setting [visibleState] to
 * false. [kind] is kept as the call site passes it.
 */
class UpdateSuccessfulDismissAction(
    private val visibleState: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
