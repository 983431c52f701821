/*
 * Renders the loading row of the menu list.
 */
package restaurant.menu.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.groceries.ui.ProgressIndicatorColor

/** A menu list row that shows only a spinner, centred (ProgressItemContent). */
@Composable
internal fun ProgressIndicatorItem() {
    // The box spans the full width with 16dp padding on every side, so the spinner sits centred in
    // a row taller than itself.
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = ProgressIndicatorColor)
    }
}
