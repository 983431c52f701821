package di3

import org.koin.core.module.Module
import settings.BooleanProviderAdapter
import app.logging2.Logger2
import cart.CartRepositoryWrapper
import org.koin.dsl.module

val service54: Module = module {
    // Both adapters are rebuilt per request. The log tree is shared.
    factory {
        CartRepositoryWrapper(cartRepositoryApi = get())
    }
    factory {
        BooleanProviderAdapter(
            provider = get()
        )
    }
    single {
        Logger2.DefaultLogTree()
    }
}
