/*
 * Builds one Koin module at object initialization by applying OrderHistoryDeclarations, and
 * exposes it as mapperConfig.
 */
package app.di.modules4

import org.koin.core.module.Module as ModuleDefinition

object ModuleDefinitions {
    val mapperConfig: ModuleDefinition

    init {
        val declarations = OrderHistoryDeclarations()
        val module = ModuleDefinition(false)
        declarations.invoke(module)
        mapperConfig = module
    }
}
