/*
 * Adapts a no-argument callback into a keyboard action handler that ignores its scope.
 */
package app.updatepassword

import androidx.compose.foundation.text.KeyboardActionScope

class NextActionHandler(
    private val onNext: () -> Unit
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        onNext()
    }
}
