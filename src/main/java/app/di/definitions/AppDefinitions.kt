package app.di.definitions

import org.koin.dsl.module

/**
 * Koin module with no definitions, so loading it registers nothing.
 */
val appDefinitions = module {
}
