/*
 * Registers a single Koin singleton that builds the refresh-token API through
 * BffServiceDefinition.
 */
package app.network

import app.auth.api.RefreshTokenApi
import org.koin.dsl.module

@JvmField
val bffModule = module {
    single<RefreshTokenApi>(definition = BffServiceDefinition())
}
