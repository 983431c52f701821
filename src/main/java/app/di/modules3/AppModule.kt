/*
 * Holds one Koin module, created on first access and passed through ModuleDeclarations(1) before
 * being stored.
 */
package app.di.modules3

import org.koin.core.module.Module

object AppModule {

    @JvmField
    val module: Module

    init {
        val declarations = ModuleDeclarations(1)
        val created = Module(false)
        declarations.invoke(created)
        module = created
    }
}
