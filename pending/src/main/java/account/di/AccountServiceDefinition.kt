/*
 * Registers factories, so each injection of AccountService, UserDetailsService or
 * GetExpressCheckoutConfiguration gets a new instance whose constructor arguments are resolved by
 * type.
 */
package account.di

import checkout.GetExpressCheckoutConfiguration
import org.koin.dsl.module
import service.AccountService
import userdetails.UserDetailsService

internal val accountServiceDefinitions =
    module {
        factory { AccountService(get(), get(), get()) }
        factory { UserDetailsService(get()) }
        factory { GetExpressCheckoutConfiguration(get()) }
    }
