package app.modules

import account.AccountRepositoryImpl
import account.AccountSettingsService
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
 * Every entry is a factory, so each lookup builds a new instance.
 */
@Suppress("UNCHECKED_CAST")
val appModule = module {
    factory {
        AccountRepositoryImpl(get())
    }

    // Both arguments are resolved by type; the context is the application's.
    factory {
        AdvertisingIdRequest(
            accountModule = get(),
            context = androidContext()
        )
    }

    factory {
        AccountSettingsService(get())
    }

    // The deep-link handlers that this package's definitions build after their first branch.
    factory<AlvoRaCreditLinkHandler>(definition = AccountDataSourceDefinition(1) as Definition<AlvoRaCreditLinkHandler>)
    factory<OrdersFlowSupplier>(definition = AccountRepositoryDefinition(1) as Definition<OrdersFlowSupplier>)
    factory<CreditCardLinkHandler>(definition = AccountServiceDefinition(1) as Definition<CreditCardLinkHandler>)
    factory<PaymentsFlowSupplier>(definition = BffServiceDefinition(1) as Definition<PaymentsFlowSupplier>)
    factory<WalletFlowSupplier>(definition = PaymentServiceDefinition(1) as Definition<WalletFlowSupplier>)
}
