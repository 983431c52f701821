/*
 * Renders country choices as menu items and must be called from a ColumnScope, such as a
 * DropdownMenu content block.
 */
package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * Dropdown menu rows, one per entry of [items].
 */
@Composable
fun ColumnScope.DropdownMenuContent(
    items: List<CountryInfo>,
    onItemSelected: (CountryInfo, MutableState<Boolean>) -> Unit,
    expandedState: MutableState<Boolean>,
) {
    for (country in items) {
        // A click hands the chosen country and expandedState to the callback, which decides
        // whether the menu closes. Each row is capped at 100 dp high on a white rectangle.
        DropdownMenuItem(
            text = { LanguageDialogContent(country, 0).invoke(currentComposer, 0) },
            onClick = { onItemSelected(country, expandedState) },
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .heightIn(max = 100.dp),
        )
    }
}
