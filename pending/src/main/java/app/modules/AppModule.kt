package app.modules

import account.AccountRepositoryImpl
import account.AccountSettingsService
import advertising.AdvertisingIdRequest
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Every entry is a factory, so each lookup builds a new instance.
 */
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
}
