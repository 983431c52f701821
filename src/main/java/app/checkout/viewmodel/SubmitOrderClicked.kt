/*
 * Saves the user's full address details in order state, then submits the order with the same
 * details.
 */
package app.checkout.viewmodel

import address.AddressDetails
import kotlinx.coroutines.flow.update

internal suspend fun CheckoutViewModel.submitOrderClicked(userAddressDetails: AddressDetails) {
    orderState.update { it.copy(fullUserAddressDetails = userAddressDetails) }
    // The address is already stored before submission starts.
    submitOrder(userAddressDetails, false, null)
}
