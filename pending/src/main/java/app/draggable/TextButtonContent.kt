/*
 * Renders a clickable, always-enabled button surface whose colors come from a QuadColor.
 * colorSource fills the container, and the unfocused color is used for text and content. The
 * content row is padded by contentPadding and reads the text color through LocalContentColor.
 * Shadow elevation comes from the optional ElevationSpec and falls back to zero.
 */
package app.draggable

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.draggable.ColorDefaults.LocalContentColor

@Composable
fun render(
    onClick: () -> Unit,
    modifier: Modifier,
    elevation: ElevationSpec?,
    shape: Shape,
    colors: QuadColor,
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit
) {
    // One interaction source is remembered across recompositions and passed to both the elevation
    // and the surface, so both observe the same interactions.
    val interactionSource = remember { MutableInteractionSource() }
    // The button is always enabled, so only the enabled colors are used.
    val textColor = rememberUpdatedState(colors.unfocused)
    // mergeDescendants = false marks this node as a button while keeping children's semantics
    // separate.
    val semanticsModifier = modifier.semantics(mergeDescendants = false) { role = Role.Button }
    val containerColor = rememberUpdatedState(colors.colorSource)
    val color = containerColor.value
    // The surface's content color is the text color forced fully opaque, while LocalContentColor
    // below receives it with its own alpha.
    val contentColor = textColor.value.copy(alpha = 1.0f)
    val shadowElevation = elevation?.shadowElevation(interactionSource)

    ClickableContainerSurface(
        onClick = onClick,
        modifier = semanticsModifier,
        enabled = true,
        shape = shape,
        color = color,
        contentColor = contentColor,
        shadowElevation = shadowElevation?.value ?: 0.dp,
        interactionSource = interactionSource,
        content = {
            CompositionLocalProvider(LocalContentColor provides textColor.value) {
                Row(Modifier.padding(contentPadding), content = content)
            }
        }
    )
}
