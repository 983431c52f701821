/*
 * Builds a FirebaseShoppingAnalyticsTracker for Koin from five constructor arguments. Each is
 * resolved from the scope by its inferred parameter type with no qualifier, the call's params go
 * unused, and a missing definition makes get throw.
 */
package app.di.modules12

import analytics4.FirebaseShoppingAnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BenefitsFactory : (Scope, ParametersHolder) -> FirebaseShoppingAnalyticsTracker {
    override fun invoke(scope: Scope, params: ParametersHolder): FirebaseShoppingAnalyticsTracker {
        return FirebaseShoppingAnalyticsTracker(
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null),
            scope.get(qualifier = null, parameters = null)
        )
    }
}
