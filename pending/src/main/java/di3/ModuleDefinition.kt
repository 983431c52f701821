package di3

import app.checkout3.CheckoutErrorReporter
import cart.ShoppingCartGateway
import org.koin.core.module.Module
import org.koin.dsl.module

val module5: Module = module {
    // A new gateway per injection. The error reporter is shared.
    factory {
        ShoppingCartGateway(
            repository = get()
        )
    }
    single<CheckoutErrorReporter> {
        CheckoutErrorReporter()
    }
}
