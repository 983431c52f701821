/*
 * Draws one full-width, clickable title row for a restaurant list section and forwards taps to
 * onClick.
 */
package app.restaurantlist.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.extensions.appTextStyle

/** A section title of a restaurant list. */
@Composable
fun RestaurantTitle(title: String, onClick: () -> Unit) {
    // The click area includes the padding, because clickable comes before padding in the modifier
    // chain.
    Text(title, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp), style = appTextStyle(2, 18, Color(0xFF242E30)))
}
