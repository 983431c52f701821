package app.actions

import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * Suspends until the fetch finishes.
 */
interface AddressAction {
    suspend fun selectAddress(address: UserAddress, enabled: Boolean)
}
