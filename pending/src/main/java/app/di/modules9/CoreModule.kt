package app.di.modules9

import app.initialization.ApplicationInitializer

val coreModule: eh0.a_2 = eh0.a_2(0).apply {
    val qualifier = ih0.c_2.e
    // ServiceFactory(0) makes this definition produce a DefaultApplicationInitializer under
    // ApplicationInitializer.
    val definition = ah0.b_2(qualifier, ApplicationInitializer::class, null, ServiceFactory(0), ah0.d_2.Singleton, emptyList())
    a(ch0.f_2(definition))
}
