/*
 * Builds the billing repository from two APIs and a token provider resolved in the given scope;
 * the when has only an else branch, so every id yields the same repository, which
 * BillingSingletonModule registers as a Koin single.
 */
package app.di4

import app.billing.network.TransactionsReportApi
import app.billing.repository.BillingRepository
import app.credit.CreditApi
import app.network3.TokenProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definitions selected by [id]. */
class ServiceDefinitions(val id: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        p2 as ParametersHolder
        return when (id) {
            else -> BillingRepository(
                scope.get<TransactionsReportApi>(),
                scope.get<CreditApi>(),
                scope.get<TokenProvider>()
            )
        }
    }
}
