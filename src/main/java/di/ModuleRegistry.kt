/*
 * Creates one Koin module on first access by applying DataModule to a new Module.
 */
package di

import org.koin.core.module.Module

object ModuleRegistry {
    val module: Module

    init {
        val moduleDeclaration = DataModule()
        val newModule = Module(false)
        moduleDeclaration.invoke(newModule)
        module = newModule
    }
}
