package app.location.address

import address.repository.AddressDataSource
import com.alvora.tbapp.features.location.models.user.UserAddress
import errors.AddressError
import extensions.runSafely
import app.flowstate.Result2
import app.flowstate.getOrThrow
import shoppingcart.repository.ShoppingCartRepositoryApi
import user.UserRepository2

/**
 * use case for updating an existing address in the user's profile.
 *
 * This class orchestrates the process of updating an address using
 * the [session]. It retrieves the current user, updates the address, and then updates
 * the [addressStore].
 *
 * @property session The [AddressDataSource] for updating the address.
 * @property addressStore The [ShoppingCartRepositoryApi] to update the address state.
 * @property userRepository The [UserRepository2] to fetch the current user.
 */

class UpdateAddressUseCase(
    private val session: AddressDataSource,
    private val addressStore: ShoppingCartRepositoryApi,
    private val userRepository: UserRepository2,
) : UpdateAddressOperation {

    override suspend fun updateAddress(
        address: UserAddress,
        allowEmpty: Boolean,
    ): Result2<UserAddress> = runSafely {
        // An id of zero or less cannot be updated. The AddressError lets addOrUpdateAddress fall
        // back to adding.
        if (address.addressId <= 0) return@runSafely Result2.Failed(AddressError())
        val savedAddress = session.updateAddress(address, userRepository.getUser(), true) as UserAddress?

        // Copies the server's id onto the caller's address in place. That same object is returned
        // in the result.
        savedAddress?.let { address.apply { addressId = it.addressId } }

        //when handling primary flow, fail if update address returns no address
        if (!allowEmpty && savedAddress == null) return@runSafely Result2.Failed(AddressError())

        //if function handle the request flow, we should update the shopping cart with the new address
        val user = userRepository.getUser()
        // Also runs when savedAddress is null and allowEmpty is true, so the caller's address is
        // stored as given.
        val storedAddress = session.updateAddress(address, user, false) as UserAddress
        // A failed cart update throws here instead of returning.
        addressStore.setDeliveryAddress(storedAddress).getOrThrow()
        return@runSafely Result2.Success(address)
    }
}
