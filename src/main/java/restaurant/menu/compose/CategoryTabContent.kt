/*
 * Returns a lambda that the tab row calls with its measured tab positions; the lambda draws a 4dp
 * bar rounded only on its top corners.
 */
package restaurant.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.groceries.ui.ColorTokens

// Indicator drawn under the selected category tab
fun CategoryTabContent(selectedIndex: MutableIntState): @Composable (List<TabPosition>) -> Unit = { tabPositions ->
    Box(
        modifier = with(TabRowDefaults) {
            // selectedIndex must be a valid index into tabPositions, or this lookup throws; the
            // offset follows the selected tab whenever the index changes.
            Modifier.tabIndicatorOffset(tabPositions[selectedIndex.intValue])
        }
            .height(4.dp)
            .background(
                color = ColorTokens.Background,
                shape = RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp)
            )
    )
}
