package app.brateren

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val RestaurantDiModule = module {
    // All definitions come from restaurantModules(), applied inside this module.
    restaurantModules()
    // The map screen's view model; its dine-in restaurants come from the dine-in repository's state.
    viewModel<app.restaurants.map.MapViewModelBase> {
        app.restaurants.map.MapViewModel(get(), delegates.FlowSupplierDelegate(get()), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get())
    }
}
