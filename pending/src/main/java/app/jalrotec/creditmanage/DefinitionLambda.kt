package app.jalrotec.creditmanage

import app.data.DataRepository
import org.koin.core.definition.Definition

/** Koin `single` definition that builds [DataRepository] from four dependencies resolved in the scope. */
val dataRepositoryDefinition: Definition<DataRepository> = {
    DataRepository(get(), get(), get(), get())
}
