/*
 * Koin definition whose type 0 builds FirebaseAddressAnalyticsTracker with no dependencies, while
 * any other type builds GetOrderDetailsUseCase from one scope lookup.
 */
package app.di.modules3

import app.location.analytics.FirebaseAddressAnalyticsTracker
import app.order.usecases.GetOrderDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SimpleDefinitions(val type: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return when (type) {
            0 -> FirebaseAddressAnalyticsTracker()
            else -> GetOrderDetailsUseCase(p1.get())
        }
    }
}
