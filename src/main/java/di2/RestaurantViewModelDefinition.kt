package di2

import app.restaurants.dinein2.DineInViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * RESPONSIBILITY: This class is a Koin definition that tells the dependency
 * injection container how to create an instance of [DineInViewModel].
 */
class RestaurantViewModelDefinition : (Scope, ParametersHolder) -> DineInViewModel {
    /**
     * RESPONSIBILITY: This function is executed by Koin when a [[DineInViewModel]] is requested.
     *
     * It gathers all the necessary dependencies from the Koin scope and passes them to the
     * [DineInViewModel] constructor to create a fully initialized instance.
     *
     * @param scope The Koin scope from which dependencies are retrieved.
     * @param parametersHolder A container for any parameters passed to the factory; this implementation ignores them.
     * @return A new instance of [DineInViewModel] with all dependencies injected.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DineInViewModel = DineInViewModel(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
