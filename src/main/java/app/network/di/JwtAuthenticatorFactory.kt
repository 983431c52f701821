/*
 * Acts as a Koin definition that builds a JwtAuthenticator from the UiStateContract in the calling
 * scope, and ignores any passed parameters.
 */
package app.network.di

import app.state3.UiStateContract
import jwt.JwtAuthenticator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class JwtAuthenticatorFactory() : Function2<Scope, ParametersHolder, Any> {
	override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		return JwtAuthenticator(scope.get<UiStateContract>(null, null))
	}
}
