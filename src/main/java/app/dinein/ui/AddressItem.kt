/*
 * Turns the restaurant data into address parameters and shows the details block with map and call
 * actions. The divider below it is drawn whether or not data is present.
 */
package app.dinein.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.restaurants.dinein.DineInViewModelBase
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData
import com.google.android.gms.maps.model.LatLng
import app.groceries.ui.ColorTokens

@Composable
fun LazyItemScope.AddressItem(
    addressState: MutableState<RestaurantData?>,
    callbacks: DineInViewModelBase
) {
    val value = addressState.value
    // While the state is null, nothing but the divider is drawn.
    if (value != null) {
        // Builds a LatLng from addressLat and addressLong; address, phone number and distance are
        // passed on unchanged.
        val params = RestaurantInfoAddressAreaParams(
            LatLng(value.addressLat, value.addressLong),
            value.address,
            value.phoneNumber,
            value.distanceFromUser
        )
        // The map callback captures the coordinates of the data read in this composition.
        RestaurantDetails(
            params,
            { callbacks.onMapClicked(value.addressLat, value.addressLong) },
            { callbacks.onCallRestaurantClicked() }
        )
    }
    ColorTokens.divider.let { color ->
        HorizontalDivider(thickness = 1.dp, color = color)
    }
}
