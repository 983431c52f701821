/*
 * Koin definition that builds one of three objects, chosen by the id fixed at construction: a
 * billing formatter, a TipService from Retrofit, or a checkout view model. Every dependency is
 * resolved from the Scope passed as the first argument, and the second argument must be a
 * ParametersHolder.
 */
package app.di4

import address.repository.AddressRepository
import billingpresentation.BillingFormatterImpl
import cart.CartStore
import checkout.CheckoutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import order.repository.coroutines.OrderRepository
import payments.PaymentMethodsRepository
import app.restaurant.api.RestaurantRepository
import retrofit2.Retrofit
import app.tip.api.TipService
import tracking.EventTracker
import user.UserPreferences
import com.alvora.tbapp.features.account.modules.UserRepository

/** Koin definitions selected by [id]. */
class ViewModelDefinitions(val id: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        // The cast is checked even though the parameters are never read.
        p2 as ParametersHolder
        // Any id other than 0 or 1, negatives included, builds CheckoutViewModel from seven
        // dependencies taken from scope, in constructor order.
        return when (id) {
            0 -> BillingFormatterImpl(scope.get<RestaurantRepository>())
            // Retrofit.create builds a proxy for TipService on each invoke.
            1 -> scope.get<Retrofit>().create(TipService::class.java)
            else -> CheckoutViewModel(
                scope.get<CartStore>(),
                scope.get<PaymentMethodsRepository>(),
                scope.get<OrderRepository>(),
                scope.get<UserRepository>(),
                scope.get<AddressRepository>(),
                scope.get<UserPreferences>(),
                scope.get<EventTracker>()
            )
        }
    }
}
