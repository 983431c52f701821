/*
 * Registers the user and coupons repositories as singletons, so every consumer shares one instance
 * of each, created on first request.
 */
package account.di

import com.alvora.tbapp.features.account.modules.UserRepository
import coupons.CouponsRepository
import coupons.CouponsRepositoryImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val accountRepositoryDefinitions: Module =
    module {
        // Built with the preferences registered under the SecureSharedPreferences qualifier; the
        // other dependencies resolve by type.
        single<UserRepository> {
            UserRepository(
                localDataSource = get(),
                settingsStore = get(),
                dispatchers = get(),
                objectMapper = get(),
                encryptedSharedPreferences = get(named("SecureSharedPreferences")),
                sessionTokenStore = get(),
            )
        }

        // Bound to the CouponsRepository interface, so consumers must request that type rather
        // than CouponsRepositoryImpl.
        single<CouponsRepository> {
            CouponsRepositoryImpl(
                userAccount = get(),
                couponsApi = get(),
            )
        }
    }
