/*
 * Koin module: each request gets a new SettingsViewModel built from four injected values, and one
 * RestaurantListItemsBuilder is shared.
 */
package app.di.modules10

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.brateren.RestaurantListItemsBuilder
import settings.viewmodel.SettingsViewModel

val koinModule = module {
    viewModel {
        SettingsViewModel(get(), get(), get(), get())
    }
    single {
        RestaurantListItemsBuilder(get())
    }
}
