/*
 * Saves a checkout address and reports the outcome through the view model's event channel.
 * update() turns on the loading flag, syncs the address to pick up a server id, updates it with
 * the stored user, then sets it as the cart's delivery address on the IO dispatcher. The loading
 * flag is cleared on every path before a success or failure event is sent, and both caught error
 * kinds are logged to CrashReporter.
 */
package com.alvora.tbapp.features.order.pre.checkout.address

import com.alvora.network.models.ErrorResponse
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.order.pre.checkout.address.AddressUpdateState.AddressUpdateFailed
import com.alvora.tbapp.features.order.pre.checkout.address.AddressUpdateState.AddressUpdateSuccess
import app.flowstate.Result2
import app.flowstate.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import order.address.OrderAddressViewModel
import app.lifecycle.CrashReporter

class UpdateAddressCoroutine(
    private val viewModel: OrderAddressViewModel,
    private val address: UserAddress,
) {

    suspend fun update() {
        val repository = viewModel.addressRepository
        // The flag is raised before any repository call, so progress shows for the whole sequence.
        viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = true)
        try {
            // When sync returns an address, its id is copied onto the local one so the update
            // below works on that record; a null result leaves the current id unchanged.
            repository.syncAddress(address)?.let { addressFromServer ->
                address.addressId = addressFromServer.addressId
            }

            val user = viewModel.userDataStoreRepository.getUser()

            val userAddress = repository.updateAddress(
                userAddress = address,
                user = user,
                shouldCreateAddressInRemote = true,
            )

            val result = withContext(Dispatchers.IO) {
                viewModel.shoppingCartRepository.setDeliveryAddress(userAddress as UserAddress)
            }

            // Cleared before either event is sent, so listeners react with loading already off.
            viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false)

            if (result.isSuccess()) {
                // The saved address, with its details, is the selected one from now on.
                repository.removeAddress(userAddress as UserAddress)
                viewModel.eventChannel.send(AddressUpdateSuccess)
            } else {
                viewModel.eventChannel.send(AddressUpdateFailed((result as Result2.Failed).cause.message))
            }
        } catch (e: ErrorResponse) {
            CrashReporter.log(null, e)
            viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false)
            viewModel.eventChannel.send(AddressUpdateFailed(e.description))
        } catch (e: Exception) {
            CrashReporter.log(null, e)
            viewModel._uiState.value = viewModel._uiState.value.copy(isLoading = false)
            viewModel.eventChannel.send(AddressUpdateFailed(e.message))
        }
    }
}
