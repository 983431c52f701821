/*
 * Creates an empty Module, passes it to UserAddressModule(0), and exposes that same instance.
 */
package app.location

import org.koin.core.module.Module

val updateModule: Module = run {
    val declarations = UserAddressModule(0)
    val module = Module()
    declarations.invoke(module)
    module
}
