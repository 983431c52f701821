/*
 * Acts as a Koin definition that wraps the ErrorState resolved from the calling scope in a new
 * ProviderAdapter on each call.
 */
package app.network.di

import app.errors4.ErrorState
import app.provider2.ProviderAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpAdapterFactory() : Function2<Scope, ParametersHolder, Any> {
	override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		return ProviderAdapter(scope.get<ErrorState>(null, null))
	}
}
