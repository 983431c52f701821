/*
 * Lays out a search bar and an info icon in one vertically centred row, the icon at the right end.
 * The bar shows a title built from the restaurant and reports taps through onSearchClicked; the
 * icon reports taps through onInfoClicked.
 */
package restaurant.menu.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import common.onTap
import app.search.ui2.SearchBar

@Composable
internal fun RestaurantSearchBar(
    onSearchClicked: () -> Unit,
    onInfoClicked: () -> Unit,
    restaurant: RestaurantData?
) {
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Joins the resource prefix, name, " | " and city. A null restaurant or a null name or
        // city leaves that piece empty, so with no restaurant the title is the prefix followed by
        // " | ".
        val title = buildAnnotatedString {
            append(stringResource(R.string.page_restaurant_search_bar))
            append(restaurant?.name.orEmpty())
            append(" | ")
            append(restaurant?.cityName.orEmpty())
        }
        // Weight 1f gives the bar all the width the 20dp icon leaves; only the plain text of the
        // title is passed on.
        SearchBar(
            Modifier
                .weight(1f)
                .padding(end = 12.dp),
            1f,
            title.text
        ) { onSearchClicked() }
        Image(
            painter = painterResource(R.drawable.ic_info_circle_small),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .onTap { onInfoClicked() }
        )
    }
}
