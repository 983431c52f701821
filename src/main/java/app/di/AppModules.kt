/*
 * Creates one Module and fills it through AppModuleDefinition at initialization.
 */
package app.di

import org.koin.core.module.Module

@JvmField
val AppModules: Module = run {
    val definition = Module()
    val moduleDefinition = AppModuleDefinition()
    moduleDefinition.invoke(definition)
    definition
}
