/*
 * Supplies the Koin definition that builds a cuisine lookup over the cuisines source.
 */
package app.di.features

import app.filters.adapters.MapCuisineLookup
import app.preferences2.CuisinesSource
import org.koin.core.definition.Definition

internal val cuisineLookupDefinition: Definition<MapCuisineLookup> = {
    MapCuisineLookup(
        cuisineRepository = get<CuisinesSource>()
    )
}
