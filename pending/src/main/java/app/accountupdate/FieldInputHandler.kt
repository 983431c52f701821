/*
 * Routes taps on a pointer-input area to a TapPositionHandler built from the owner and the input
 * callback.
 */
package app.accountupdate

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class FieldInputHandler(private val owner: c2.r_2, private val onInput: (String) -> Unit) :

PointerInputEventHandler {

    /**
     * Suspends until the pointer scope is cancelled, handling every tap as it comes.
     */
    override suspend fun PointerInputScope.invoke() = detectTapGestures(onTap = TapPositionHandler(owner, onInput))

}
