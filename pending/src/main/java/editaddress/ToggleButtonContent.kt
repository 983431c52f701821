/*
 * Two AnimatedVisibility blocks use opposite flags, so true shows animatedVisibilityContent and
 * false shows sendButtonContent.
 */
package editaddress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun RowScope.ToggleButtonContent(
    state: MutableState<Boolean>,
) {
    val switchState = state.value
    AnimatedVisibility(
        visible = switchState,
        content = AddressUiComposables.animatedVisibilityContent
    )
    val updatedState = !state.value
    AnimatedVisibility(
        visible = updatedState,
        content = AddressUiComposables.sendButtonContent
    )
}
