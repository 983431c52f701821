/*
 * Builds one of three objects for Koin, chosen by the variant given at construction. Each
 * dependency is resolved by type with no qualifier, and the parameters holder is ignored.
 */
package account.di

import app.account.flow.UserNotificationSource
import app.chatpush.ChatPushInitializer
import app.token.TokenStore
import com.google.firebase.messaging.FirebaseMessaging
import com.alvora.tbapp.features.account.modules.UserRepository
import mobilepayment.repository.MobilePaymentRepository
import mobilepayment.usecases.MobileCardsInitUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions grouped in one class; the variant selects which one is built.
class AccountNotificationDefinition(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Variants other than 0 and 1 build UserNotificationSource, which takes UserRepository
        // rather than the UserDataSource that other definitions in this package request.
        return when (variant) {
            0 -> MobileCardsInitUseCase(
                scope.get(MobilePaymentRepository::class, null, null)
            )
            // This is the only branch with two dependencies. TokenStore is resolved before
            // FirebaseMessaging, and a missing definition for either stops construction with a
            // Koin error.
            1 -> ChatPushInitializer(
                scope.get(TokenStore::class, null, null),
                scope.get(FirebaseMessaging::class, null, null)
            )
            else -> UserNotificationSource(
                scope.get(UserRepository::class, null, null)
            )
        }
    }
}
