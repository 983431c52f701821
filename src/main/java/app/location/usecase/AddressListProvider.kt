/*
 * Exposes the repository's address list as a Flow by converting the LiveData that getAddresses
 * returns with asFlow.
 */
package app.location.usecase

import address.repository.AddressDataSource
import androidx.lifecycle.asFlow
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.flow.Flow

class AddressListProvider(private val addressRepository: AddressDataSource) : AddressListSupplier {
    override fun invoke(): Flow<List<UserAddress>?> =
        addressRepository.getAddresses().asFlow()
}
