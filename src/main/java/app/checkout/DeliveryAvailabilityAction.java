/*
 * Supplies a Compose boolean state that starts true only when the restaurant's selected route is
 * delivery and isPickup is false. For example, a delivery route with isPickup true gives false.
 */
package app.checkout;

import androidx.compose.runtime.SnapshotStateKt;

import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData;

import kotlin.jvm.functions.Function0;

public final class DeliveryAvailabilityAction implements Function0 {
    public final RestaurantData restaurant;
    public final boolean isPickup;

    public DeliveryAvailabilityAction(RestaurantData restaurantData, boolean isPickup) {
        this.restaurant = restaurantData;
        this.isPickup = isPickup;
    }

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.valueOf(restaurant.getSelectedRoute().isDelivery() && !isPickup), SnapshotStateKt.structuralEqualityPolicy());
    }
}
