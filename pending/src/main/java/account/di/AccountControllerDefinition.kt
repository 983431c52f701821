/*
 * Gives Koin either MobileCardsDeleteUseCase, built from the mobile payment repository, or
 * UserPlanFlow, built from the user data source. The variant fixed at construction picks one, and
 * the parameters holder is ignored.
 */
package account.di

import app.account.flow.UserPlanFlow
import com.alvora.tbapp.features.account.modules.UserDataSource
import mobilepayment.repository.MobilePaymentRepository
import mobilepayment.usecases.MobileCardsDeleteUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions grouped in one class; the variant selects which one is built.
class AccountControllerDefinition(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Only 0 builds the use case, and every other value builds UserPlanFlow.
        return when (variant) {
            0 -> MobileCardsDeleteUseCase(
                scope.get(MobilePaymentRepository::class, null, null)
            )
            else -> UserPlanFlow(
                scope.get(UserDataSource::class, null, null)
            )
        }
    }
}
