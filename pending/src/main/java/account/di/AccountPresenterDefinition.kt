/*
 * Supplies MobilePaymentUseCase over the mobile payment repository or UserCreditFlow over the user
 * data source, depending on the variant fixed at construction. The parameters holder goes unused.
 */
package account.di

import app.account.flow.UserCreditFlow
import com.alvora.tbapp.features.account.modules.UserDataSource
import mobilepayment.repository.MobilePaymentRepository
import mobilepayment.usecases.MobilePaymentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions grouped in one class; the variant selects which one is built.
class AccountPresenterDefinition(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Only 0 selects the payment use case, and any other value builds UserCreditFlow.
        return when (variant) {
            0 -> MobilePaymentUseCase(
                scope.get(MobilePaymentRepository::class, null, null)
            )
            else -> UserCreditFlow(
                scope.get(UserDataSource::class, null, null)
            )
        }
    }
}
