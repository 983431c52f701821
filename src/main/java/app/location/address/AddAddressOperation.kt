package app.location.address

import com.alvora.tbapp.features.location.models.user.UserAddress
import app.flowstate.Result2

/**
 * AddOrUpdateAddressUseCase calls this as its fallback when an update fails with AddressError.
 */
interface AddAddressOperation {
    /**
     * adds a new address for the user.
     *
     * Doesn't attempt to update the address
     *
     * @param address The new address to be added.
     * @return A [Result2] containing the added [UserAddress] or an error if the operation fails.
     */
    suspend fun addAddress(address: UserAddress): Result2<UserAddress>
}
