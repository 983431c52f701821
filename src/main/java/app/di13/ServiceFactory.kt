/*
 * Koin factory function that builds MenuActions by resolving a RestaurantRepository from the given
 * scope; the parameters holder is ignored.
 */
package app.di13

import app.menu.usecases.MenuActions
import app.restaurant.api.RestaurantRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceFactory :
    Function2<Scope, ParametersHolder, MenuActions> {
    override fun invoke(scope: Scope, params: ParametersHolder): MenuActions =
        MenuActions(scope.get<RestaurantRepository>(RestaurantRepository::class, null, null))
}
