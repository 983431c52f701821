package app.location.usecases

import address.repository.AddressDataSource
import app.db.useraddress.LocationModule
import app.location.helper.LocationHelper
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/** The address at the device's location; null when location is off or nothing is found. */
fun interface CurrentLocationAddressProvider {
    fun getAddress(isLocationEnabled: Boolean): Flow<UserAddress?>
}

/** Records whether the location address was resolved to a full address. */
fun interface LocationAddressResolvedSetter {
    suspend fun set(isResolved: Boolean)
}

/** Records whether location is enabled. */
fun interface LocationEnabledSetter {
    suspend fun set(isEnabled: Boolean)
}

/** Whether the device's location services can be used. */
fun interface LocationEnabledFlowProvider {
    fun getFlow(locationHelper: LocationHelper): Flow<Boolean>
}

/** Makes an address the selected one. */
fun interface SelectedAddressSetter {
    suspend fun set(address: UserAddress)
}

/** The selected address, if any. */
fun interface SelectedAddressSupplier {
    operator fun invoke(): UserAddress?
}

/** Reads the address at the device's location only when location is enabled. */
class CurrentLocationAddressUseCase(private val locationModule: LocationModule) : CurrentLocationAddressProvider {
    override fun getAddress(isLocationEnabled: Boolean): Flow<UserAddress?> =
        if (isLocationEnabled) locationModule.getAddressFlow(true) else flowOf(null)
}

/** Whether location services are on, read once from the location helper. (The setters are the
 * app.location.usecase forwarders.) */
class LocationEnabledUseCase : LocationEnabledFlowProvider {
    override fun getFlow(locationHelper: LocationHelper): Flow<Boolean> = flow {
        emit(locationHelper.getLocationServicesStatus())
    }
}

/** Reads and writes the address repository's selected address. */
class SelectedAddressUseCase(private val repository: AddressDataSource) : SelectedAddressSetter, SelectedAddressSupplier {
    override suspend fun set(address: UserAddress) {
        repository.removeAddress(address)
    }

    override fun invoke(): UserAddress? = repository.getCurrentAddress()
}
