package app.di.modules4

import koin.ModuleDefinition

object ModuleDefinitions {
    val mapperConfig: ModuleDefinition

    /**
     * This runs once, on first access to the object. The declarations are applied to a fresh
     * module before it is published.
     */
    init {
        val declarations = com.fasterxml.jackson.module.kotlin.a_2(1)
        val module = ModuleDefinition(0)
        declarations.invoke(module)
        mapperConfig = module
    }
}
