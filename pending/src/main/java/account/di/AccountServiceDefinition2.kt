/*
 * Supplies LocationTracker, built on the current address source, or UserStateFlow, built on the
 * user data source, according to the variant fixed at construction. Nothing from the parameters
 * holder is used.
 */
package account.di

import app.account.flow.UserStateFlow
import app.location.address.CurrentAddressSource
import app.location.tracking.LocationTracker
import com.alvora.tbapp.features.account.modules.UserDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions grouped in one class; the variant selects which one is built.
class AccountServiceDefinition2(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Variant 0 alone gives the tracker, and all others give UserStateFlow.
        return when (variant) {
            0 -> LocationTracker(
                scope.get(CurrentAddressSource::class, null, null)
            )
            else -> UserStateFlow(
                scope.get(UserDataSource::class, null, null)
            )
        }
    }
}
