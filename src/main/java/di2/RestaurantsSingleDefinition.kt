package di2

import org.koin.core.parameter.ParametersHolder
import app.restaurants.dinein3.DineInRepository
import org.koin.core.scope.Scope

/**
 * RESPONSIBILITY: This class is a Koin definition that specifies how to create an instance of [DineInRepositoryImpl].
 */
class RestaurantsSingleDefinition : (Scope, ParametersHolder) -> DineInRepository {
    /**
     * RESPONSIBILITY: This function is executed by Koin when a [DineInRepository] is first requested.
     *
     * It gathers the required dependencies from the Koin scope and injects them into the
     * [DineInRepositoryImpl] constructor, providing a ready-to-use repository instance.
     *
     * @param scope The Koin scope used to resolve dependencies.
     * @param params A container for parameters passed during injection; unused in this definition.
     * @return A new instance of [DineInRepositoryImpl].
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DineInRepository = DineInRepository(
        api = scope.get(),
        localDataSource = scope.get(),
        config = scope.get(),
    )
}
