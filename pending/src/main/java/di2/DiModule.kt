package di2

import delegates.AddressRestaurantsDelegate
import delegates.RestaurantsSupplierDelegate
import app.restaurants.dinein2.DineInViewModel
import org.koin.core.module.Module as ModuleDefinition
import app.restaurants.dinein3.DineInRepository
import org.koin.core.module.dsl.viewModel

object DiModule {
    /**
     * RESPONSIBILITY: This property constructs the Koin module for this feature and
     * registers its definitions on it.
     */
    val module = ModuleDefinition(false).apply {
        // Registered as single, so both delegates below receive the same repository instance.
        single<DineInRepository>(definition = RestaurantsSingleDefinition())
        // Factory definitions build a new delegate on every request.
        factory<AddressRestaurantsDelegate>(definition = PrimaryFactoryDefinition())
        factory<RestaurantsSupplierDelegate>(definition = SecondaryFactoryDefinition())
        viewModel<DineInViewModel>(definition = RestaurantViewModelDefinition())
    }
}
