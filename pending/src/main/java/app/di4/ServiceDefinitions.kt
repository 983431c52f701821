package app.di4

import billingdata.BillingLocalDataSource
import billingdata.BillingRemoteDataSource
import billingdata.BillingRepositoryImpl
import cart.CartManager
import cart.CartRepository
import com.alvora.tbapp.features.account.modules.AccountManager
import delivery.DeliveryRepository
import dispatchers.DispatcherProvider
import location.LocationProvider
import menu.MenuRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import orderstatus.OrderStatusRepository
import orderstatusapi.OrderStatusApi
import app.restaurant.api.RestaurantRepository
import session.SessionManager
import userprofile.UserProfileRepository
import location.api.UserProfileApi

/** Koin definitions selected by [id]. */
class ServiceDefinitions(val id: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a Scope and p2 a ParametersHolder. The p2 cast is never used, yet a wrong
        // type still throws.
        val scope = p1 as Scope
        p2 as ParametersHolder
        // Each scope.get throws if its type has no definition.
        return when (id) {
            // This is the shared single that BillingSingletonModule registers with id 0.
            0 -> BillingRepositoryImpl(
                scope.get<AccountManager>(),
                scope.get<SessionManager>(),
                scope.get<BillingLocalDataSource>(),
                scope.get<BillingRemoteDataSource>(),
                scope.get<DispatcherProvider>()
            )
            1 -> OrderStatusRepository(scope.get<OrderStatusApi>())
            2 -> UserProfileRepository(scope.get<UserProfileApi>())
            else -> CartManager(
                scope.get<RestaurantRepository>(),
                scope.get<LocationProvider>(),
                scope.get<SessionManager>(),
                scope.get<DeliveryRepository>(),
                scope.get<CartRepository>(),
                scope.get<MenuRepository>()
            )
        }
    }
}
