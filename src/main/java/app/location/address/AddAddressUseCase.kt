package app.location.address

import address.repository.AddressDataSource
import com.alvora.tbapp.features.location.models.user.UserAddress
import extensions.runSafely
import app.flowstate.Result2
import app.flowstate.getOrThrow
import shoppingcart.repository.ShoppingCartRepositoryApi
import user.UserRepository2

/**
 * use case for adding a new address to the user's profile.
 * This class orchestrates the process of creating an address using
 * the [session] and then storing the new address in the [addressStore]. It also ensures
 * that the current user is retrieved before creating the address.
 *
 * @property session The [AddressDataSource] for creating the address.
 * @property addressStore The [ShoppingCartRepositoryApi] to update the address state.
 * @property userRepository The [UserRepository2] to fetch the current user.
 */
class AddAddressUseCase(
    private val session: AddressDataSource,
    private val addressStore: ShoppingCartRepositoryApi,
    private val userRepository: UserRepository2,
) : AddAddressOperation {
    /**
     * Creates the address on the server, then makes it the cart's delivery address. getOrThrow
     * turns a failed cart update into an exception inside runSafely.
     */
    override suspend fun addAddress(address: UserAddress): Result2<UserAddress> =
        runSafely {
            val user = userRepository.getUser()
            // hasUser is true exactly when getUser returns a non-null user.
            val hasUser = userRepository.getUser() != null
            val createdAddress = session.createAddress(address, user, hasUser)
            addressStore.setDeliveryAddress(createdAddress).getOrThrow()
            // The result holds the address passed in, not createdAddress.
            return@runSafely Result2.Success(address)
        }
}
