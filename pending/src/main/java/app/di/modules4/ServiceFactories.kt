package app.di.modules4

import app.billing.network.TransactionsReportApi
import app.billing.repository.BillingRepositoryImpl
import app.credit.CreditApi
import app.network3.TokenProvider
import app.orderhistory.OrderHistoryApi
import app.search.network.SearchDishApi

import network.RetrofitClient

import koin.KoinScope
import koin.ParametersHolder

/**
 * kind selects the product. 0 gives an OrderHistoryApi, 1 gives a BillingRepositoryImpl, and any
 * other value gives a SearchDishApi. The parameters argument is never read.
 */
class ServiceFactories(val kind: Int) : Function2<KoinScope, ParametersHolder, Any?> {
    override fun invoke(p1: KoinScope, p2: ParametersHolder): Any? {
        return when (kind) {
            0 -> (p1.get(RetrofitClient::class, null, null) as RetrofitClient).create(OrderHistoryApi::class.java)
            1 -> BillingRepositoryImpl(
                p1.get(TransactionsReportApi::class, null, null) as TransactionsReportApi,
                p1.get(CreditApi::class, null, null) as CreditApi,
                p1.get(TokenProvider::class, null, null) as TokenProvider
            )
            else -> (p1.get(RetrofitClient::class, null, null) as RetrofitClient).create(SearchDishApi::class.java)
        }
    }
}
