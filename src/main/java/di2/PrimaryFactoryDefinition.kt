package di2

import delegates.AddressRestaurantsDelegate
import org.koin.core.parameter.ParametersHolder
import app.restaurants.dinein3.DineInRepository
import org.koin.core.scope.Scope

/**
 * RESPONSIBILITY: This class is a Koin definition that tells the dependency injection container
 * how to create an instance of [AddressRestaurantsDelegate].
 */
class PrimaryFactoryDefinition : (Scope, ParametersHolder) -> AddressRestaurantsDelegate {
    /**
     * RESPONSIBILITY: This function is executed by Koin when an [AddressRestaurantsDelegate] is requested.
     *
     * It resolves the [DineInRepository] from the scope and uses it to construct the delegate.
     *
     * @param scope The Koin scope from which dependencies are retrieved.
     * @param parametersHolder A container for any parameters passed to the factory; this implementation ignores them.
     * @return A new instance of [AddressRestaurantsDelegate].
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AddressRestaurantsDelegate = AddressRestaurantsDelegate(
        delegate = scope.get(),
    )
}
