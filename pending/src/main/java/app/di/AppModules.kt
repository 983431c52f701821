package app.di

/**
 * Built once, when the file's class is initialized. JvmField exposes it to Java as a plain field
 * with no getter.
 */
@JvmField
val AppModules: eh0.a_2 = run {
    val definition = eh0.a_2(0)
    val moduleDefinition = AppModuleDefinition()
    moduleDefinition.invoke(definition)
    definition
}
