/*
 * Updates the three delivery flags from address readiness and the address's incomplete flag. This
 * happens only for a delivery route with a non-null address; otherwise all three states keep their
 * previous values.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.restaurant.RestaurantData

internal fun DeliveryFieldsEffect(
    data: RestaurantData,
    address: UserAddress?,
    isAddressReady: Boolean,
    notReadyState: MutableState<Boolean>,
    validState: MutableState<Boolean>,
    incompleteState: MutableState<Boolean>
) {
    if (data.selectedRoute.isDelivery() && address != null) {
        notReadyState.value = !isAddressReady
        // For example, isAddressReady true with incompleteAddress true gives notReady false, valid
        // false and incomplete true.
        validState.value = isAddressReady && !address.incompleteAddress
        incompleteState.value = address.incompleteAddress
    }
}
