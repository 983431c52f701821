package app.di.modules2

object AppModules {
    val module: eh0.a_2 =
        run {
            val declaration = AppModuleFunction(0)
            val created = eh0.a_2(false)
            // Kind 0 only fills created; its Unit result is ignored.
            declaration.invoke(created)
            created
        }
}
