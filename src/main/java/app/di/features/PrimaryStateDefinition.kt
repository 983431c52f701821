/*
 * Supplies the Koin definition that builds a cuisine list provider over the cuisines source.
 */
package app.di.features

import app.filters.adapters.RepositoryCuisineListProvider
import app.preferences2.CuisinesSource
import org.koin.core.definition.Definition

internal val cuisineSelectionDefinition: Definition<RepositoryCuisineListProvider> = {
    RepositoryCuisineListProvider(
        repository = get<CuisinesSource>()
    )
}
