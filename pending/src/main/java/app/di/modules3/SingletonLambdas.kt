package app.di.modules3

import android.content.SharedPreferences
import checkout.CheckoutRepository
import checkout.CheckoutUseCase
import location.api.GeocodeApi
import menus.MenuFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import order.repository.coroutines.OrderRepository
import payments.PaymentMethodsRepository
import retrofit2.Retrofit
import securestorage.SecurePreferencesStore

/**
 * One class serves several definitions, and index picks the object that gets built. Any index
 * above 2 builds SecurePreferencesStore, which ModuleRegistration requests with 3.
 */
class SingletonLambdas(
    val index: Int,
) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        when (index) {
            // Retrofit generates the GeocodeApi implementation at runtime from the interface.
            0 -> scope.get<Retrofit>().create(GeocodeApi::class.java)

            1 -> {
                val checkoutRepository = scope.get<CheckoutRepository>()
                val paymentMethodsRepository = scope.get<PaymentMethodsRepository>()
                val orderRepository = scope.get<OrderRepository>()
                CheckoutUseCase(checkoutRepository, paymentMethodsRepository, orderRepository)
            }

            2 -> MenuFormatter()

            else -> {
                // The qualifier must match the name the SharedPreferences was registered under. An
                // unqualified lookup would resolve a different binding, or none.
                val qualifier = named("SecureSharedPreferences")
                val preferences = scope.get<SharedPreferences>(qualifier)
                SecurePreferencesStore(preferences)
            }
        }
}
