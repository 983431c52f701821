/*
 * Builds one Koin module once, at object initialization, by running AppModuleFunction kind 0 over
 * a new Module.
 */
package app.di.modules2

import org.koin.core.module.Module

object AppModules {
    val module: Module =
        run {
            val declaration = AppModuleFunction(0)
            val created = Module(false)
            declaration.invoke(created)
            created
        }
}
