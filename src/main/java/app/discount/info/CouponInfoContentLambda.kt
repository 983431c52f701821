package app.discount.info

import app.core.ApplicationHolder
import org.koin.core.definition.Definition

// Koin factory definition: builds the holder from the Application instance in the scope.
internal val applicationHolderDefinition: Definition<ApplicationHolder> = {
    ApplicationHolder(get())
}
