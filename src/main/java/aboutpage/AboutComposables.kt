/*
 * Holds a FlowRow content lambda that fills a row with placeholder-styled boxes; weight(1f) splits
 * the row width evenly among them, each 36 dp high.
 */
package aboutpage

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import loading.placeholder

internal object AboutComposables {
    // Six equally weighted placeholder boxes for a FlowRow
    val loadingPlaceholders: @Composable FlowRowScope.() -> Unit = {
        repeat(6) { Box(Modifier.weight(1f).height(36.dp).placeholder()) }
    }
}
