/*
 * Compose pieces of the dine-in map screen: the floating header bar and a restaurant card for the
 * row under the map. Both are stateless. Every tap goes out through the given callbacks, and all
 * text comes from the passed address and restaurant.
 */
package app.map.dinein

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.extensions.appTextStyle
import coil.compose.AsyncImage
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import java.util.Locale

/**
 * The text colour shared by every label in this file.
 */
private val Ink = Color(0xFF242E30)

/** The bar over the dine-in map: back, the address the map searches around, and the filters with their count. */
@Composable
fun MapDineInHeader(
    modifier: Modifier,
    onBackClick: () -> Unit,
    onFilterClick: () -> Unit,
    onAddressClick: () -> Unit,
    userAddress: UserAddress?,
    filtersCount: Int,
) {
    Row(modifier.background(Color.White, RoundedCornerShape(24.dp)), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        // A null address shows an empty label. weight(1f) lets the address take whatever width the
        // two icon buttons leave, and maxLines keeps it to one line.
        Text(userAddress?.addressDisplayName.orEmpty(), Modifier.weight(1f).clickable(onClick = onAddressClick), style = appTextStyle(2, 14, Ink), maxLines = 1)
        IconButton(onClick = onFilterClick) { Icon(Icons.AutoMirrored.Filled.List, contentDescription = null) }
        // The count appears after the filter button only when at least one filter is set; a count
        // of zero shows nothing.
        if (filtersCount > 0) Text(filtersCount.toString(), Modifier.padding(end = 12.dp), style = appTextStyle(2, 12, Ink))
    }
}

/** A restaurant's card in the row under the map: logo, name, cuisines and distance; expanded cards show its address too. */
@Composable
fun DineInRestaurantCard(restaurant: Restaurant, userAddress: UserAddress?, isSitting: Boolean, isExpanded: Boolean, onClick: () -> Unit) {
    // The first padding sits outside the background and acts as the gap between cards. The last
    // padding sits inside the clickable area and insets the content, so the whole white card
    // reacts to taps.
    Row(
        Modifier.padding(start = 16.dp).width(280.dp).background(Color.White, RoundedCornerShape(12.dp)).clickable(onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(model = restaurant.logoImageUrl, contentDescription = null, modifier = Modifier.size(48.dp))
        Column(Modifier.padding(start = 12.dp)) {
            Text(restaurant.name, style = appTextStyle(2, 15, Ink), maxLines = 1)
            // The cuisines are the values of a map joined with commas; two cuisines A and B show
            // as "A, B".
            Text(restaurant.cuisines.values.joinToString(", "), style = appTextStyle(0, 12, Ink), maxLines = 1)
            // Locale.US keeps the decimal separator a dot whatever the device locale. With one
            // decimal place, 1.26 is shown as "1.3 km".
            Text(String.format(Locale.US, "%.1f km", restaurant.distanceFromUser), style = appTextStyle(0, 12, Ink))
            // Only expanded cards add the address line.
            if (isExpanded) Text(restaurant.address, style = appTextStyle(0, 12, Ink))
        }
    }
}
