package app.location.address

import com.alvora.tbapp.features.location.models.user.UserAddress
import errors.AddressError
import extensions.runSafely
import app.flowstate.Result2
import app.flowstate.isSuccess

class AddOrUpdateAddressUseCase(
    private val addAddressOperation: AddAddressOperation,
    private val addressOperation: UpdateAddressOperation
) : AddOrUpdateAddressOperation {

    /**
     * adds or updates an address for the current user session.
     * attempts to perform an update operation, and if the update fails with an [AddressError],
     * it then attempts to add a new address.
     *
     * @param address the [UserAddress] to be added or updated.
     * @return A [Result2] object containing either the added or updated [UserAddress],
     * or an error if the operations fail.
     */
    override suspend fun addOrUpdateAddress(address: UserAddress): Result2<UserAddress> = runSafely {
        // allowEmpty is false, so an empty server response fails with AddressError, as does an
        // addressId of zero or less. Both cases fall through to adding.
        addressOperation.updateAddress(address, false)
            .let {
                // A failure with any other cause is returned unchanged and no add is attempted.
                if (it.isSuccess() || (it as Result2.Failed).cause !is AddressError) it
                else addAddressOperation.addAddress(address)
            }
    }
}
