/*
 * Koin definition factory whose type selects what to build: 0 a PlacesRepository, 1 a
 * DrataNiaViewModel, any other value a RestaurantMenuViewModel. Each argument is resolved from the
 * scope by constructor parameter type, and the parameters holder is not read.
 */
package app.di.modules3

import app.groceries.menu.RestaurantMenuViewModel
import app.dratania.DrataNiaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import places.PlacesRepository

class PlacesRepositoryDefinitions(val type: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Values outside 0 and 1, negative ones included, fall to RestaurantMenuViewModel with its
        // seventeen dependencies.
        return when (type) {
            0 -> PlacesRepository(
                p1.get()
            )
            1 -> DrataNiaViewModel(
                p1.get(),
                p1.get(),
                p1.get()
            )

            else -> RestaurantMenuViewModel(
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get()
            )
        }
    }
}
