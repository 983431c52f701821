/*
 * Koin definition that creates a new RestaurantListLinkHandlerImpl for each request, taking its
 * one dependency from the calling scope.
 */
package app.di10

import app.deeplink.routing.RestaurantListLinkHandlerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ServiceFactoryA : (Scope, ParametersHolder) -> RestaurantListLinkHandlerImpl {
	override fun invoke(scope: Scope, parameters: ParametersHolder) = RestaurantListLinkHandlerImpl(scope.get())
}
