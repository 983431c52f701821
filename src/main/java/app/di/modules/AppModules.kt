/*
 * Creates a Koin Module once and hands it to DiModuleLambda(1).
 */
package app.di.modules

import org.koin.core.module.Module
import app.draggable.DiModuleLambda
object AppModules {
    val moduleDefinition: Module = Module().also { DiModuleLambda(1).invoke(it) }
}
