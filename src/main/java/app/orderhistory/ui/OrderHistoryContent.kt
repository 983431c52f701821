/*
 * Shows the loading skeleton: a full-size lazy column, using the caller's content padding, filled
 * with PlaceholderListContent's rows.
 */
package app.orderhistory.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun OrderHistoryContent(
    paddingValues: PaddingValues,
) {
    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = paddingValues) {
        PlaceholderListContent()
    }
}
