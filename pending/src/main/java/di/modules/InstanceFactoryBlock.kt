package di.modules

import org.koin.core.definition.Definition
import app.restaurants.dinein3.DineInRepository
import repository.DineInRepositoryImpl
import scopes.ScopeDependencies

/**
 * The first two arguments are resolved by type; the third comes from the current scope.
 */
internal val repositoryDefinition: Definition<DineInRepository> = {
    DineInRepositoryImpl(get(), get(), ScopeDependencies.resolve(this))
}
