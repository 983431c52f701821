/*
 * Emits a navigation effect to edit the current user address, recording a tracking start just
 * before it.
 */
package app.checkout.viewmodel

import app.checkout.model.CheckoutDestination
import checkout.CheckoutEffect

class UpdateAddressDetailsCoroutine(private val viewModel: CheckoutViewModel) {
    suspend fun run() {
        val address = viewModel.restaurantData.userAddressProvider()
        // A null address skips both steps.
        if (address != null) {
            viewModel.analyticsTracker.trackStart()
            viewModel.inputEvents.emit(CheckoutEffect.Navigate(CheckoutDestination.EditAddress(address)))
        }
    }

}
