/*
 * Keyboard action callback that ignores its scope and simply calls onDone.
 */
package app.ui

import androidx.compose.foundation.text.KeyboardActionScope

internal class KeyboardActionHandler(
    private val onDone: () -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        onDone()
    }
}
