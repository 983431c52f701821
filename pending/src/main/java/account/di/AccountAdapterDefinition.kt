/*
 * Creates one of three objects, each from a single dependency looked up in the Koin scope, and the
 * variant fixed at construction decides which. Because of its function type, an instance can serve
 * directly as a Koin definition. The parameters holder is never read.
 */
package account.di

import app.account.flow.UserSettingsFlow
import app.analytics4.AddCreditCardTracker
import app.chat.ChatEvents
import app.nearby.NearbyRestaurantsMapper
import com.alvora.tbapp.features.account.modules.UserDataSource
import mobilepayment.repository.MobilePaymentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions grouped in one class; the variant selects which one is built.
class AccountAdapterDefinition(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Any value other than 0 or 1, negative values included, falls through to
        // UserSettingsFlow.
        return when (variant) {
            0 -> NearbyRestaurantsMapper(
                scope.get(MobilePaymentRepository::class, null, null)
            )
            1 -> AddCreditCardTracker(
                scope.get(ChatEvents::class, null, null)
            )
            else -> UserSettingsFlow(
                scope.get(UserDataSource::class, null, null)
            )
        }
    }
}
