/*
 * Saves a user address through two suspend lambdas that run one after the other on the IO
 * dispatcher. It turns the outcome into a LocationEvent and never lets an exception escape.
 */
package app.location.usecase

import address.repository.AddressDataSource
import app.network2.NetworkConnectivityInterceptor
import user.UserRepository2
import shoppingcart.repository.ShoppingCartRepositoryApi
import location.LocationEvent
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import com.alvora.tbapp.features.location.models.user.UserAddress
import coroutines.CoroutineDispatchers

class AddressLoaderImpl(
    internal val service: AddressDataSource,
    internal val session: UserRepository2,
    internal val store: ShoppingCartRepositoryApi,
    private val dispatchers: CoroutineDispatchers
) : UserAddressSaver {

    override suspend fun save(userAddress: UserAddress): LocationEvent {
        return try {
            val address = withContext(dispatchers.io) {
                SavedAddressSuspendLambda(userAddress, this@AddressLoaderImpl).invoke(this)
            }
            // This step runs only if the first lambda returned normally; its own result is
            // discarded.
            withContext(dispatchers.io) {
                SaveAddressSuspendLambda(userAddress, this@AddressLoaderImpl).invoke(this)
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
