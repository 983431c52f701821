package app.di4

import app.billing.network.TransactionsReportApi
import app.billing.repository.BillingRepository
import app.credit.CreditApi
import app.network3.TokenProvider
import cart.CartManager
import cart.CartRepository
import delivery.DeliveryRepository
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
            0 -> BillingRepository(
                scope.get<TransactionsReportApi>(),
                scope.get<CreditApi>(),
                scope.get<TokenProvider>()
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
