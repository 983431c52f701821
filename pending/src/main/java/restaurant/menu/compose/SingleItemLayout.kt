package restaurant.menu.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Tab indicator drawn under the first tab.
 */
internal val SingleItemLayout: @Composable (List<TabPosition>) -> Unit = {
    Box(
        modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(it[0]) }
            .height(4.dp)
            .background(e2.x0_2.k, RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp))
            .withShape(RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp), 3)
    )
}
