package app.location.usecase

import com.alvora.tbapp.features.location.models.user.UserAddress

/**
 * Saves one address and suspends until the save completes.
 */
interface UserAddressSaver {
    suspend operator fun invoke(address: UserAddress)
}
