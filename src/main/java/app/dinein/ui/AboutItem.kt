/*
 * Shows the restaurant's about text from the shared state, followed by a 1 dp divider in the
 * divider color token.
 */
package app.dinein.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.features.restaurants.menu.about.models.RestaurantAbout
import app.groceries.ui.ColorTokens

@Composable
fun LazyItemScope.AboutItem(aboutState: MutableState<RestaurantAbout?>) {
    val value = aboutState.value
    // A null state or null text becomes an empty string, so the section and its title are still
    // drawn.
    val aboutText = value?.aboutText ?: ""
    AboutSection.AboutTextContent(aboutText)
    HorizontalDivider(thickness = 1.dp, color = ColorTokens.divider)
}
