package app.location

import eh0.a_2

val updateModule: a_2 = run {
    val declarations = ModuleDeclarations(0)
    val module = a_2(0)
    // Declarations are added before the module is published to readers.
    declarations.invoke(module)
    module
}
