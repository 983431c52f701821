package address.repository

import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * Only this one address goes to the cache, wrapped in a single-element array.
 */
internal suspend fun UpdateAddressContinuation2(
    address : UserAddress,
    repository: AddressRepository
) {
            // replace the cached address with the given one
            repository.cache.replaceAddresses(*arrayOf(address))
}
