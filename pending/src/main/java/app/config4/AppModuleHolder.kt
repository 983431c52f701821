package app.config4

import org.koin.dsl.module

val appModule = module {

    // A factory creates a new instance for every injection, and both constructor arguments are
    // resolved from the same Koin graph.
    factory<ActivationApi> { ActivationApiMock(get(), get()) }
}
