/*
 * Draws a padded, horizontally centred progress spinner row while the flag is true and nothing
 * when it is false; it serves as the order list's paging footer.
 */
package app.orderhistory.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.groceries.ui.ColorTokens

@Composable
internal fun LazyItemScope.LoadingItem(
    data: MutableState<Boolean>,
) {
    if (data.value) {
        Row(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            // The theme's indicator colour at 65 % opacity.
            CircularProgressIndicator(color = ColorTokens.progressIndicator.copy(alpha = 0.65f))
        }
    }
}
