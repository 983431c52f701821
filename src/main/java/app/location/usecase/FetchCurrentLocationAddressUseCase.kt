/*
 * Emits one address for each value of the stored address flow. On the delivery route it fetches
 * the address by its place id and copies addressString into addressDisplayName. On the pickup and
 * sitting routes it passes the stored address through unchanged. An exception ends the flow with a
 * single null emission.
 */
package app.location.usecase

import address.repository.AddressDataSource
import app.db.useraddress.LocationModule
import app.network2.NetworkConnectivityInterceptor.NoNetworkException
import app.route.RouteHolder
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import kotlinx.coroutines.flow.flow

class FetchCurrentLocationAddressUseCase(
    private val addressStore: LocationModule,
    private val preferences: RouteHolder,
    private val addressRepository: AddressDataSource
) : FlowSupplier {
    //in delivery - get userAddress with site id from google places
    override fun invoke() = flow<UserAddress?> {
        try {
            addressStore.getAddressFlow(true).collect {
                // The route is read again for each stored value, so a route change affects the
                // next emission.
                val userAddress = when (preferences.route) {
                    SelectedRoute.DELIVERY -> {
                        // On delivery, a missing stored address or place id emits null.
                        val ret = if (it != null && it.googlePlaceId != null) {//it = for fetch address place
                            addressRepository.fetchAddressById(id = it.googlePlaceId!!)
                        } else null

                        ret?.addressDisplayName = ret?.addressString
                        ret
                    }
                    SelectedRoute.PICKUP, SelectedRoute.SITTING -> it
                }
                emit(userAddress)
            }
        } catch (e: NoNetworkException) {
            e.printStackTrace()
            emit(null)
        } catch (e: Exception) {
            e.printStackTrace()
            emit(null)
        }
    }
}
