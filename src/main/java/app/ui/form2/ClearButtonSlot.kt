/*
 * Fills a top app bar's actions row with the clear button, animating it in and out as the shared
 * boolean state changes.
 */
package app.ui.form2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ClearButtonSlot(
    private val onClear: () -> Unit,
    private val visibleState: MutableState<Boolean>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // Entering rowScope selects the RowScope overload of AnimatedVisibility.
        with(rowScope) {
            AnimatedVisibility(
                visible = visibleState.value,
                content = SearchClearButton(onClear = onClear)
            )
        }
    }
}
