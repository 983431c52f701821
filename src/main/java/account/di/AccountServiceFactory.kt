package account.di

import advertising.CollectAdvertisingIdStep
import androidcontext.ContextHolder
import app.deeplink.DeepLinkHolder
import mobilepayment.repository.MobilePaymentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * kind picks the branch. Value 0 resolves one dependency from the scope. Any other
 * value, negatives included, wraps the scope's ContextHolder in a DeepLinkHolder.
 */
class AccountServiceFactory(val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (kind) {
            0 -> CollectAdvertisingIdStep(scope.get(MobilePaymentRepository::class, null, null))
            else -> DeepLinkHolder(scope.get(ContextHolder::class, null, null))
        }
    }
}
