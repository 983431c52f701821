/*
 * Supplies a new Compose boolean state computed once from the held restaurant and address.
 */
package app.checkout;

import androidx.compose.runtime.SnapshotStateKt;

import com.alvora.tbapp.features.location.models.user.UserAddress;
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import kotlin.jvm.functions.Function0;

public final class IncompleteAddressCheckAction implements Function0 {
    public final RestaurantData restaurant;
    public final UserAddress address;

    public IncompleteAddressCheckAction(RestaurantData restaurantData, UserAddress userAddress) {
        this.restaurant = restaurantData;
        this.address = userAddress;
    }

    @Override
    public final Object invoke() {
        // The flag is true only for a delivery route with a non-null address whose
        // getIncompleteAddress is true; a non-delivery route or a missing address gives false.
        boolean z = true;
        if (restaurant.getSelectedRoute().isDelivery()) {
            UserAddress userAddress = this.address;
            if (userAddress == null || !userAddress.getIncompleteAddress()) {
                z = false;
            }
        } else {
            z = false;
        }
        return SnapshotStateKt.mutableStateOf(Boolean.valueOf(z), SnapshotStateKt.structuralEqualityPolicy());
    }
}
