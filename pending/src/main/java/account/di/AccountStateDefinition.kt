package account.di

import app.account.flow.UserTypeFlow
import app.analytics4.CreditCardTracking
import app.creditcard.insertion.CreditCardSubmitter
import app.creditcard.validation.CreditCardValidator
import app.creditcard.viewmodel.CreditCardViewModel
import app.dispatchers.CoroutineDispatchers
import app.nearby.NearbyRestaurantsUseCase
import app.payment2.PaymentService
import app.payments.usecases.PaymentLookup
import shoppingcart.repository.ShoppingCartRepositoryApi
import com.alvora.tbapp.features.account.modules.UserDataSource
import mobilepayment.repository.MobilePaymentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions grouped in one class; the variant selects which one is built.
class AccountStateDefinition(val variant: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Variants 0 and 1 are matched explicitly. Any other value builds UserTypeFlow. parameters is
     * never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (variant) {
            // Here NearbyRestaurantsUseCase is built from MobilePaymentRepository.
            0 -> NearbyRestaurantsUseCase(
                scope.get(MobilePaymentRepository::class, null, null)
            )
            // The eight dependencies are passed in constructor order, each resolved by type with
            // no qualifier. If any one definition is missing, the whole view model fails to
            // resolve.
            1 -> CreditCardViewModel(
                scope.get(PaymentService::class, null, null),
                scope.get(ShoppingCartRepositoryApi::class, null, null),
                scope.get(CreditCardSubmitter::class, null, null),
                scope.get(CreditCardValidator::class, null, null),
                scope.get(UserDataSource::class, null, null),
                scope.get(PaymentLookup::class, null, null),
                scope.get(CoroutineDispatchers::class, null, null),
                scope.get(CreditCardTracking::class, null, null)
            )
            else -> UserTypeFlow(
                scope.get(UserDataSource::class, null, null)
            )
        }
    }
}
