package app.brateren

import org.koin.dsl.module

val RestaurantDiModule = module {
    // All definitions come from restaurantModules(), applied inside this module.
    restaurantModules()
}
