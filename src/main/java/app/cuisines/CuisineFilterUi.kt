/*
 * Draws a horizontally scrolling row of cuisine filters, each shown as a round icon over a label
 * that turns bold with a tinted circle when selected. CuisineFilterRow works out the selection for
 * each cuisine and passes it down, and CuisineItem only draws the item and reports clicks. Neither
 * function keeps its own state, so the caller must recompose with new selectedFilters or state to
 * change the highlight.
 */
package app.cuisines

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import ralvolor.boldTextStyle
import ralvolor.clickableModifier
import ralvolor.regularTextStyle
import app.groceries.ui.ColorTokens
import localization.LocaleManager
import app.galneto.PreferenceOption
import coil.compose.AsyncImage
import com.alvora.tbapp.R
import com.alvora.tbapp.features.filters.models.Cuisine
import com.alvora.tbapp.features.restaurants.list.viewmodels.RestaurantListShopsOrAllFilterState
import java.util.Locale

@Composable
fun CuisineItem(
    cuisineItem: Cuisine,
    selected: Boolean,
    onCuisineTypeClicked: (Cuisine) -> Unit,
) {
    // The whole item, both icon and label, is the click target, and the click reports this item's
    // Cuisine object.
    Box(modifier = Modifier.clickableModifier { onCuisineTypeClicked(cuisineItem) }) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An unselected item gets a transparent background, so selecting it changes only the
            // colour behind the icon and not the layout.
            Box(
                modifier = Modifier
                    .background(color = if (selected) ColorTokens.selectedBackground else Color.Transparent, shape = CircleShape),
            ) {
                // An empty iconImageUrl falls back to the bundled shops logo drawable, and the
                // placeholder painter shows while a remote image loads.
                AsyncImage(
                    model = cuisineItem.iconImageUrl.takeIf { it.isNotEmpty() } ?: R.drawable.ic_shops_logo,
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .align(alignment = Alignment.Center),
                    placeholder = painterResource(R.drawable.ic_cuisine_placeholder),
                )
            }
            Text(
                // Previews show a fixed label instead of a localized name
                text = if (LocalInspectionMode.current) "STORE" else cuisineItem.names[
                    LocaleManager.getNormalizedLanguage().replaceFirstChar {
                        // The key into names is the normalized language with its first letter
                        // titlecased, so "en" becomes "En". Locale.ROOT keeps this casing
                        // independent of the device locale. A language missing from names gives an
                        // empty label.
                        if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                    }
                ] ?: "",
                modifier = Modifier.padding(top = 2.dp),
                style = if (selected) boldTextStyle(fontSize = 14.sp, color = ColorTokens.labelText).copy(lineHeight = 20.sp) else regularTextStyle(fontSize = 14.sp, color = ColorTokens.labelText).copy(lineHeight = 20.sp),
            )
        }
    }
}

@Composable
fun CuisineFilterRow(
    cuisines: List<Cuisine>,
    selectedFilters: List<PreferenceOption>,
    state: RestaurantListShopsOrAllFilterState? = null,
    onCuisineTypeClicked: (Cuisine, index: Int) -> Unit
) {
    val context = LocalContext.current
    LazyRow(
        contentPadding = PaddingValues(start = 16.dp, top = 24.dp, end = 12.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // A cuisine is selected if its id matches any selected filter's id, or if it is the
        // groceries cuisine while state is SHOPS. With the default null state, only the first test
        // can match.
        itemsIndexed(items = cuisines) { index, cuisineItem ->
            val isSelected = cuisineItem.id in selectedFilters.map { it.id } ||
                    (cuisineItem.id == context.getString(R.string.cuisine_type_groceries_en) && state == RestaurantListShopsOrAllFilterState.SHOPS)
            // Passing index on lets the caller know the item's position in cuisines as well as
            // which cuisine was tapped.
            CuisineItem(
                cuisineItem = cuisineItem,
                selected = isSelected,
                onCuisineTypeClicked = { onCuisineTypeClicked(it, index) }
            )
        }
    }
}
