package app.koin.definitions

object ModuleHolder {
    val module: eh0.a_2

    init {
        val declarations = i3.u1_2(3)
        val definitions = eh0.a_2(0)
        // The declarations fill the empty module before it is assigned.
        declarations.invoke(definitions)
        module = definitions
    }
}
