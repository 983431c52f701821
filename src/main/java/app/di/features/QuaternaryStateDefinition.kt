/*
 * Supplies the Koin definition that builds a clear-filters action over the cuisines cache.
 */
package app.di.features

import app.filters.adapters.ClearFiltersAction
import app.preferences2.CuisinesCache
import org.koin.core.definition.Definition

internal val clearFiltersDefinition: Definition<ClearFiltersAction> = {
    ClearFiltersAction(
        filterRepository = get<CuisinesCache>()
    )
}
