package app.di.modules

import app.draggable.DiModuleLambda
import eh0.a_2

object AppModules {
    /**
     * This runs once, on first access to AppModules; also returns the definition filled by
     * DiModuleLambda(1).
     */
    val moduleDefinition: a_2 = a_2(0).also { DiModuleLambda(1).invoke(it) }
}
