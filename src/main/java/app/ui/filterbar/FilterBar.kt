/*
 * Renders two outlined buttons side by side on a full-width white strip. Each button only passes
 * its click to the matching callback, so what sorting and filtering do belongs to the caller.
 */
package app.ui.filterbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.R

/** The bar with the sort and filter buttons of a restaurant list. */
@Composable
fun FilterBar(modifier: Modifier, onSortClick: () -> Unit, onFilterClick: () -> Unit) {
    // The caller's modifier comes first, so its size and placement apply before the width,
    // background and padding added here. The background is set before the padding, so the white
    // also fills the padded margin.
    Row(
        modifier.fillMaxWidth().background(Color.White).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        OutlinedButton(onClick = onSortClick) { Text(stringResource(R.string.filter_bar_sort)) }
        OutlinedButton(onClick = onFilterClick) { Text(stringResource(R.string.page_home_quick_action_filter)) }
    }
}
