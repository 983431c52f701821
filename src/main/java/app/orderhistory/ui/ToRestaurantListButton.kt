/*
 * Supplies the to-restaurant-list label used as button content: the localized string in bold white
 * 16 sp text, aligned by baseline with its row siblings.
 */
package app.orderhistory.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import ralvolor.boldTextStyleDefaults

@Composable
internal fun RowScope.ToRestaurantListButton(
) {
    val label = stringResource(id = R.string.to_restaurant_list)
    Text(text = label, modifier = Modifier.alignByBaseline(), style = boldTextStyleDefaults(color = Color.White, fontSize = 16.sp))
}
