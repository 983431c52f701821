package app.location.usecase

import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.flow.Flow

/**
 * Supplies one address as a flow; null means no address is available.
 */
interface FlowSupplier {
    operator fun invoke(): Flow<UserAddress?>
}
