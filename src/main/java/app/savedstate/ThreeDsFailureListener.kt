package app.savedstate

import androidx.compose.runtime.MutableState

/**
 * Runs when the 3-D Secure flow fails. The constructor takes (target, kind): kind 0 raises a
 * Boolean state, any other kind calls the target callback (for example, closing the sheet).
 */
class ThreeDsFailureListener(
    private val target: Any,
    private val kind: Int,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (target as MutableState<Boolean>).value = true
            else -> (target as () -> Unit).invoke()
        }
    }
}
