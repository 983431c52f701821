package di3

import app.checkout3.CheckoutErrorReporter
import com.alvora.tbapp.features.shoppingcart.modules.ShoppingCartRepository
import org.koin.dsl.bind
import shoppingcart.repository.ShoppingCartRepositoryApi
import org.koin.core.module.Module
import org.koin.dsl.module

val module5: Module = module {
    // The cart repository is shared, so every screen sees the same cart (also as its API). The
    // error reporter is shared.
    single {
        ShoppingCartRepository(get(), get(), get(), get(), get())
    } bind ShoppingCartRepositoryApi::class
    single<CheckoutErrorReporter> {
        CheckoutErrorReporter()
    }
}
