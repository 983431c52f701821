package app.config5

import app.di.modules3.ModuleRegistration
import modules.ModuleDefinition

object AppConfig2 {
    /**
     * Built once, on first access of this object; registration applies to this definition.
     */
    val defaultConfig = ModuleDefinition(0).apply {
        ModuleRegistration(1)(this)
    }
}
