package di3

import org.koin.core.module.Module
import settings.BooleanProviderAdapter
import app.logging2.Logger2
import org.koin.dsl.module

val service54: Module = module {
    // The adapter is rebuilt per request. The log tree is shared.
    factory {
        BooleanProviderAdapter(
            provider = get()
        )
    }
    single {
        Logger2.DefaultLogTree()
    }
}
