/*
 * Supplies the Koin definition that builds an item list provider over the cuisines source.
 */
package app.di.features

import app.filters.adapters.RepositoryItemListProvider
import app.preferences2.CuisinesSource
import org.koin.core.definition.Definition

internal val restaurantSelectionDefinition: Definition<RepositoryItemListProvider> = {
    RepositoryItemListProvider(
        repository = get<CuisinesSource>()
    )
}
