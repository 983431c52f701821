/*
 * Koin module that declares only factory bindings, so every get() yields a new instance. Three
 * types are built inline, with their constructor arguments resolved by type. The five deep-link
 * interfaces reuse the index-based definition classes with index 1. Each definition is cast to a
 * typed Definition so that Koin registers it under the interface rather than the concrete class.
 */
package app.modules

import app.account2.AccountDataSourceImpl
import marketing.VoucherEligibility
import advertising.AdvertisingIdRequest
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.dsl.module
import app.deeplink.routing.AlvoRaCreditLinkHandler
import app.deeplink.routing.CreditCardLinkHandler
import app.deeplink.routing.OrdersFlowSupplier
import app.deeplink.routing.PaymentsFlowSupplier
import app.deeplink.routing.WalletFlowSupplier

/**
 * The suppression covers the five casts below: the definition classes return Any, so the generic
 * cast cannot be checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
val appModule = module {
    factory {
        AccountDataSourceImpl(get())
    }

    // Both arguments are resolved by type; the context is the application's.
    factory {
        AdvertisingIdRequest(
            accountModule = get(),
            context = androidContext()
        )
    }

    factory {
        VoucherEligibility(get())
    }

    // The deep-link handlers that this package's definitions build after their first branch.
    factory<AlvoRaCreditLinkHandler>(definition = AccountDataSourceDefinition(1) as Definition<AlvoRaCreditLinkHandler>)
    factory<OrdersFlowSupplier>(definition = AccountRepositoryDefinition(1) as Definition<OrdersFlowSupplier>)
    factory<CreditCardLinkHandler>(definition = AccountServiceDefinition(1) as Definition<CreditCardLinkHandler>)
    factory<PaymentsFlowSupplier>(definition = BffServiceDefinition(1) as Definition<PaymentsFlowSupplier>)
    factory<WalletFlowSupplier>(definition = PaymentServiceDefinition(1) as Definition<WalletFlowSupplier>)
}
