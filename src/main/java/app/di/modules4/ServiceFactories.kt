/*
 * Koin definition callback in which kind selects the product. 0 creates a Retrofit
 * OrderHistoryApi, 1 builds a BillingRepository from three resolved dependencies, and any other
 * value creates a Retrofit SearchDishApi. Every lookup uses the unqualified binding for its type,
 * and the parameters argument is not read.
 */
package app.di.modules4

import app.billing.network.TransactionsReportApi
import app.billing.repository.BillingRepository
import app.credit.CreditApi
import app.network3.TokenProvider
import app.orderhistory.OrderHistoryApi
import app.search.network.SearchDishApi

import retrofit2.Retrofit as RetrofitClient

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class ServiceFactories(val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return when (kind) {
            0 -> (p1.get<RetrofitClient>(RetrofitClient::class, null, null)).create(OrderHistoryApi::class.java)
            1 -> BillingRepository(
                p1.get<TransactionsReportApi>(TransactionsReportApi::class, null, null),
                p1.get<CreditApi>(CreditApi::class, null, null),
                p1.get<TokenProvider>(TokenProvider::class, null, null)
            )
            else -> (p1.get<RetrofitClient>(RetrofitClient::class, null, null)).create(SearchDishApi::class.java)
        }
    }
}
