package app.modules

import account.AccountRepositoryImpl
import account.AccountSettingsService
import advertising.AdvertisingIdRequest
import formatting.CardNumberFormatter
import org.koin.dsl.module

/**
 * Every entry is a factory, so each lookup builds a new instance.
 */
val appModule = module {
    factory {
        AccountRepositoryImpl(get())
    }

    factory {
        CardNumberFormatter.create(this)
    }

    // Both arguments are resolved by type; the formatter comes from the factory above.
    factory {
        AdvertisingIdRequest(
            userDataSource = get(),
            cardNumberFormatter = get()
        )
    }

    factory {
        AccountSettingsService(get())
    }
}
