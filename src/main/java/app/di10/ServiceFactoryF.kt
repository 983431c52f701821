/*
 * Koin definition that creates a SessionFlowProvider on every call, resolving its single
 * dependency from the requesting scope.
 */
package app.di10

import app.deeplink.routing.SessionFlowProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ServiceFactoryF : (Scope, ParametersHolder) -> SessionFlowProvider {
	override fun invoke(scope: Scope, parameters: ParametersHolder) = SessionFlowProvider(scope.get())
}
