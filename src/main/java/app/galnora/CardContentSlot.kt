/*
 * Adapts a no-argument composable to a ColumnScope content lambda. invoke ignores the scope it
 * receives.
 */
package app.galnora

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class CardContentSlot(
    val content: @Composable () -> Unit,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        content()
    }
}
