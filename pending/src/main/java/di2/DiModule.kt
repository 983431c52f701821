package di2

import delegates.AddressRestaurantsDelegate
import delegates.RestaurantsSupplierDelegate
import app.restaurants.dinein2.DineInViewModel
import modules.ModuleDefinition
import app.restaurants.dinein3.DineInRepository

object DiModule {
    /**
     * RESPONSIBILITY: This property constructs the Koin module for this feature and
     * registers its definitions on it.
     */
    val module = ModuleDefinition(0).apply {
        // Registered as single, so both delegates below receive the same repository instance.
        single<DineInRepository>(definition = RestaurantsSingleDefinition())
        // Factory definitions build a new delegate on every request.
        factory<AddressRestaurantsDelegate>(definition = PrimaryFactoryDefinition())
        factory<RestaurantsSupplierDelegate>(definition = SecondaryFactoryDefinition())
        viewModel<DineInViewModel>(definition = RestaurantViewModelDefinition())
    }
}
