package app.location.address

import com.alvora.tbapp.features.location.models.user.UserAddress
import app.flowstate.Result2

/**
 * Use this when the address may or may not already exist. AddOrUpdateAddressUseCase updates first
 * and adds only on an AddressError failure.
 */
interface AddOrUpdateAddressOperation {
    /**
     * adds a new address or updates an existing one for the user.
     *
     * If no error occurs, the result contains the updated or newly added [UserAddress]. If an error occurs,
     * the result contains the error.
     *
     * @param address The [UserAddress] to add or update.
     *
     * @return A [Result2] object that either contains the updated or added [UserAddress] or an error (failure).
     */
    suspend fun addOrUpdateAddress(address: UserAddress): Result2<UserAddress>
}
