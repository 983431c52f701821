package di3

import app.account4.BooleanProviderAdapter
import app.logging2.Logger2
import cart.CartRepositoryWrapper
import org.koin.dsl.module

val service54: Any = module {
    // Both adapters are rebuilt per request. The log tree is shared.
    factory {
        CartRepositoryWrapper(cartRepositoryApi = get())
    }
    factory {
        BooleanProviderAdapter(
            uiStateContract = get()
        )
    }
    single {
        Logger2.DefaultLogTree()
    }
}
