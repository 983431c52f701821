/*
 * Creates the TransactionsReportApi Retrofit service from the unqualified Retrofit instance, not
 * the BFF_RETROFIT one that CreditApi uses. AppModuleHolder keeps the result as a single.
 */
package app.di.modules7

import app.billing.network.TransactionsReportApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class TransactionsReportApiModule : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        val retrofitClient = p1.get<Retrofit>(Retrofit::class, null as Qualifier?, null as Function0<ParametersHolder>?)
        val result = retrofitClient.create(TransactionsReportApi::class.java)
        return (result as TransactionsReportApi)
    }
}
