package app.location.usecase

import com.alvora.tbapp.features.location.models.user.UserAddress
import location.LocationEvent

/**
 * Saves one address and suspends until the save completes, telling how it went.
 */
interface UserAddressSaver {
    suspend fun save(userAddress: UserAddress): LocationEvent
}
