package app.location.address

import com.alvora.tbapp.features.location.models.user.UserAddress
import app.flowstate.Result2

/**
 * allowEmpty defaults to true, so callers that omit it accept an empty server response.
 * AddOrUpdateAddressUseCase passes false so an empty response triggers its add fallback.
 */
interface UpdateAddressOperation {
    /**
     * updates an existing address for the user.
     *
     * This method will attempt to update the provided [address]. If successful,
     * the result will contain the updated [UserAddress]. If the update fails,
     * an error is indicated in the result.
     *
     * The [allowEmpty] flag indicates whether the operation should proceed and save the address
     * even if the server response is empty.
     * allows you to handle cases where the address update returns no address but no critical error
     * occurred. If set to `false`, the operation fails if the server response is empty.
     *
     * @param address The new/updated address to be added.
     * @param allowEmpty A boolean flag indicating whether to allow an empty server response.
     *
     * @return A [Result2] containing the updated [UserAddress] or an error if the operation fails.
     */
    suspend fun updateAddress(address: UserAddress, allowEmpty: Boolean = true): Result2<UserAddress>
}
