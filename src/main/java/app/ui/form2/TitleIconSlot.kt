/*
 * Supplies the optional trailing icon for a top app bar's actions row. When iconResId is null
 * nothing is emitted; otherwise the image is drawn with 16 dp end padding and handles taps without
 * a ripple. The rowScope parameter only satisfies the slot's function type and is not used.
 */
package app.ui.form2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal class TitleIconSlot(
    private val iconResId: Int?,
    private val onClick: (() -> Unit)?
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        iconResId?.let {
            val painterIcon = painterResource(id = it)
            // Remembered so the interaction source persists across recompositions while the icon
            // is shown.
            val interactionSource = remember { MutableInteractionSource() }
            Image(
                painter = painterIcon,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClick ?: {}
                    )
            )
        }
    }
}
