/*
 * Builds CreditCardViewModel for Koin from eight dependencies, each resolved from the scope by
 * type alone in argument order. They are the payment service, shopping cart repository, submitter,
 * validator, user data source, payment lookup, dispatchers and credit card tracking.
 */
package account.di

import app.analytics4.CreditCardTracking
import app.creditcard.insertion.CreditCardSubmitter
import app.creditcard.validation.CreditCardValidator
import app.creditcard.viewmodel.CreditCardViewModel
import app.dispatchers.CoroutineDispatchers
import app.payment2.PaymentService
import app.payments.usecases.PaymentLookup
import shoppingcart.repository.ShoppingCartRepositoryApi
import com.alvora.tbapp.features.account.modules.UserDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions grouped in one class; the variant selects which one is built.
class AccountStateDefinition(val variant: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Builds the credit card view model (AccountModule asks for variant 1). parameters is never
     * read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The when holds only an else branch, so variant has no effect and 0, 1 or any other value
        // yields the same view model. A missing registration for any of the eight types stops
        // construction at that lookup with a Koin error.
        return when (variant) {
            else -> CreditCardViewModel(
                scope.get(PaymentService::class, null, null),
                scope.get(ShoppingCartRepositoryApi::class, null, null),
                scope.get(CreditCardSubmitter::class, null, null),
                scope.get(CreditCardValidator::class, null, null),
                scope.get(UserDataSource::class, null, null),
                scope.get(PaymentLookup::class, null, null),
                scope.get(CoroutineDispatchers::class, null, null),
                scope.get(CreditCardTracking::class, null, null)
            )
        }
    }
}
