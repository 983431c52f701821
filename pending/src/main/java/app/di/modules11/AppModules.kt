package app.di.modules11

object AppModules {
    /**
     * Created once when AppModules is first accessed, holding every payments binding above.
     */
    val appModule = eh0.a_2(0).also { moduleDefinition ->
        DependencyModule().invoke(moduleDefinition)
    }
}
