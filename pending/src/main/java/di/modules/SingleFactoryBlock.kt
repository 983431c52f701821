/*
 * Koin definition that builds the dine-in cache from one injected dependency.
 */
package di.modules

import cache.DineInCacheImpl
import org.koin.core.definition.Definition

internal val cacheDefinition: Definition<DineInCacheImpl> = {
    DineInCacheImpl(get())
}
