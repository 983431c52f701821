package app.location.usecase

import address.repository.AddressDataSource
import app.network2.NetworkConnectivityInterceptor
import user.UserRepository2
import store.Store
import location.LocationEvent
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import com.alvora.tbapp.features.location.models.user.UserAddress
import coroutines.CoroutineDispatchers

class AddressLoaderImpl(
    private val service: AddressDataSource,
    private val session: UserRepository2,
    private val store: Store,
    private val dispatchers: CoroutineDispatchers
) : UserAddressSaver {

    /**
     * Any exception from either data source call, NoNetworkException included, prints its stack
     * trace and becomes LocationEvent.Failure. Success carries the value from savedAddress, which
     * runs on the io dispatcher.
     */
    override suspend fun save(userAddress: UserAddress): LocationEvent {
        return try {
            val address = withContext(dispatchers.io) {
                service.savedAddress(userAddress)
            }
            runBlocking {
                service.saveAddress(userAddress)
            }

            LocationEvent.Success(address)
        } catch (e: NetworkConnectivityInterceptor.NoNetworkException) {
            e.printStackTrace()
            LocationEvent.Failure
        } catch (e: Exception) {
            e.printStackTrace()
            LocationEvent.Failure
        }
    }
}
