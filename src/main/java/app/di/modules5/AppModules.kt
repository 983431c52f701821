/*
 * Builds the Koin module once by applying AppModuleDefinition to a new Module.
 */
package app.di.modules5

import org.koin.core.module.Module

internal object AppModules {
    val module: Module = Module().apply {
        AppModuleDefinition().invoke(this)
    }
}
