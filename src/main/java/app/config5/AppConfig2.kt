/*
 * Builds one Koin module and applies a registration with argument 1 to it.
 */
package app.config5

import app.di.modules3.ModuleRegistration
import org.koin.core.module.Module as ModuleDefinition

object AppConfig2 {
    val defaultConfig = ModuleDefinition(false).apply {
        ModuleRegistration(1)(this)
    }
}
