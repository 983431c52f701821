/*
 * Creates a Koin module, filled by DependencyModule when this object initializes.
 */
package app.di.modules11

import org.koin.core.module.Module

object AppModules {
    val appModule = Module().also { moduleDefinition ->
        DependencyModule().invoke(moduleDefinition)
    }
}
