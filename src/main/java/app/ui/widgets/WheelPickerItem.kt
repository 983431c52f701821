package app.ui.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * One row of the wheel picker, [itemHeight] tall and full width, with [content] centred in it while
 * [isEnabled]. The padding rows above and below the items pass no content.
 */
@Composable
internal fun WheelPickerItem(
    isEnabled: Boolean,
    itemHeight: Dp,
    content: @Composable () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(itemHeight),
        contentAlignment = Alignment.Center
    ) {
        if (isEnabled) {
            content()
        }
    }
}
