/*
 * Builds the BffApi singleton once, on first request, from the e0_2 instance registered under the
 * BFF_RETROFIT qualifier.
 */
package account.di

import bff.BffApi
import di0.e0_2
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val accountBffDefinition =
    module {
        single<BffApi> {
            get<e0_2>(named("BFF_RETROFIT")).b(BffApi::class.java)
        }
    }
