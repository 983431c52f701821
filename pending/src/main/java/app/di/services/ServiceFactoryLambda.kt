/*
 * Picks what to build from intValue: 0 gives an AccountViewModel with one scoped dependency, and
 * any other value gives a DishesService with four, each resolved by type.
 */
package app.di.services

import ordering.DishesService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.viewmodel.AccountViewModel

class ServiceFactoryLambda(val intValue: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(kinScope: Scope, params: ParametersHolder): Any = when (intValue) {
        0 -> AccountViewModel(kinScope.get())
        else -> DishesService(kinScope.get(), kinScope.get(), kinScope.get(), kinScope.get())
    }
}
