/*
 * Koin definition building the dine-in repository from three injected dependencies.
 */
package di.modules

import org.koin.core.definition.Definition
import app.restaurants.dinein3.DineInRepository

internal val repositoryDefinition: Definition<DineInRepository> = {
    DineInRepository(get(), get(), get())
}
