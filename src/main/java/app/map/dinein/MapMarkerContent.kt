/*
 * Draws the two kinds of map marker: a circular cluster badge showing its item count, and a single
 * restaurant or store pin. Both take isSelected and change their look with it. The cluster grows
 * from 40 to 46 dp and fills with the primary colour. The pin swaps to its selected drawable.
 */
package app.map.dinein

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.maps.android.clustering.Cluster
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import app.restaurants.map2.MapClustersRestaurant
import modifiers.markerInset
import app.groceries.ui.ColorTokens

@Composable
fun ClusterMarkerContent(cluster: Cluster<MapClustersRestaurant>, isSelected: Boolean) {
    // Size in dp: a selected cluster is 46 and an unselected one is 40, so selection adds 6 dp
    // across.
    val size = if (isSelected) 46 else 40
    // The 2dp white border outlines the circle when it has the primary fill. The label's text
    // colour is switched by the same isSelected flag.
    Surface(
        modifier =
            Modifier
                .size(size.dp)
                .markerInset(5.dp),
        shape = CircleShape,
        color = if (isSelected) ColorTokens.Primary else Color.White,
        shadowElevation = 3.dp,
        border = BorderStroke(2.dp, Color.White),
        content = { ClusterCountLabel(clusterItems = cluster, isSelected = isSelected) },
    )
}

@Composable
fun RestaurantMarkerContent(restaurant: Restaurant, isSelected: Boolean) {
    Image(
        painter =
            when (restaurant.businessType) {
                // businessType is compared with the raw type value of BusinessType.RESTAURANT.
                // Every other value, including unknown ones, falls to the store pins.
                BusinessType.RESTAURANT.type ->
                    if (isSelected) {
                        painterResource(R.drawable.ic_restaurant_pin_selected)
                    } else {
                        painterResource(R.drawable.ic_restaurant_pin)
                    }
                else ->
                    if (isSelected) {
                        painterResource(R.drawable.ic_store_selected_pin)
                    } else {
                        painterResource(R.drawable.ic_store_pin)
                    }
            },
        contentDescription = null,
    )
}
