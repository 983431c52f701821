/*
 * Koin definition that creates a CreditFlowProvider on every call, resolving its single dependency
 * from the requesting scope.
 */
package app.di10

import app.deeplink.routing.CreditFlowProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ServiceFactoryD : (Scope, ParametersHolder) -> CreditFlowProvider {
	override fun invoke(scope: Scope, parameters: ParametersHolder) = CreditFlowProvider(scope.get())
}
