/*
 * Callable contract yielding a flow of optional lists of user addresses.
 */
package app.location.usecase

import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.flow.Flow

interface AddressListSupplier {
    operator fun invoke(): Flow<List<UserAddress>?>
}
