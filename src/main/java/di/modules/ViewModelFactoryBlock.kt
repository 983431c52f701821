/*
 * Koin definition creating the dine-in restaurant view model from seven dependencies resolved by
 * get().
 */
package di.modules

import org.koin.core.definition.Definition
import app.restaurants.dinein.DineInRestaurantViewModel

internal val viewModelDefinition: Definition<DineInRestaurantViewModel> = {
    DineInRestaurantViewModel(get(), get(), get(), get(), get(), get(), get())
}
