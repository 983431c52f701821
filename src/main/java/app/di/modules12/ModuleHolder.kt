package app.di.modules12

import org.koin.core.module.Module

/**
 * The module is built once, on first access to this object, and shared afterwards.
 */
object ModuleHolder {
    // The module's definitions are registered by the declaration lambda.
    val module: Module = Module().also { ShoppingCartDeclarations().invoke(it) }
}
