/*
 * A Koin definition that builds one of three objects by kind, resolving every dependency from the
 * scope and ignoring parameters. Kind 0 creates the AnnouncementApi Retrofit service; kind 1
 * builds a DeleteAccountViewModel; any other kind builds a
 * DineInRestaurantListAnalyticsDispatcher. The return type is Any, so the cast at registration
 * decides which type the binding exposes.
 */
package app.di.modules6

import app.account.usecase.DeleteAccountUseCase
import location.search.UserAddressSource
import app.analytics.dinein.DineInRestaurantListAnalyticsDispatcher
import app.announcements.AnnouncementApi
import app.registration.auth.UserAuthenticationModule
import app.chat.ChatEvents
import deleteaccount.DeleteAccountViewModel
import dispatchers.CoroutineDispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import user.UserRepository2

class SingletonDefinitions(private val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        when (kind) {
            0 -> {
                // Resolution fails unless a Retrofit qualified with this exact name is registered.
                return p1.get<Retrofit>(named("BFF_RETROFIT")).create(AnnouncementApi::class.java)
            }
            1 -> {
                return DeleteAccountViewModel(
                    p1.get<UserRepository2>(),
                    p1.get<DeleteAccountUseCase>(),
                    p1.get<UserAuthenticationModule>(),
                    p1.get<CoroutineDispatchers>(),
                )
            }
            else -> {
                // This asks for the fully qualified UserRepository type, a separate binding from
                // the user.UserRepository2 that kind 1 uses.
                return DineInRestaurantListAnalyticsDispatcher(
                    p1.get<com.alvora.tbapp.features.account.modules.UserRepository>(),
                    p1.get<UserAddressSource>(),
                    p1.get<ChatEvents>(),
                )
            }
        }
    }
}
