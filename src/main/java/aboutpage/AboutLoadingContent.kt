/*
 * Lays out the about screen's loading placeholders in a full-width FlowRow with 8 dp gaps in both
 * directions. The row is inset by the scaffold's padding and then by 16 dp more.
 */
package aboutpage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shown under the top bar while the about data loads: the placeholder boxes, two to a row.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun AboutLoadingContent(paddingValues: PaddingValues) {
    // paddingValues is applied before the 16 dp. The fixed inset therefore adds to the space kept
    // for the top bar instead of replacing it.
    FlowRow(
        modifier = Modifier.fillMaxWidth().padding(paddingValues).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        maxItemsInEachRow = 2,
        content = AboutComposables.loadingPlaceholders,
    )
}
