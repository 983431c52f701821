package app.di.modules4

import app.orderhistory.OrderHistoryApi
import app.orderhistory.ui.OrderHistoryViewModel2
import app.revieworder.transaction.LastTransactionSuspendCall
import app.search.SharedPrefsRecentSearches

import com.fasterxml.jackson.databind.ObjectMapper

import com.alvora.tbapp.features.account.modules.UserDataSource

import flows.OrderHistoryFlowSource

import koin.KoinScope
import koin.ParametersHolder

import dispatchers.CoroutineDispatchers

/**
 * kind 0 builds OrderHistoryViewModel2 from five resolved dependencies, and any other value builds
 * SharedPrefsRecentSearches. The parameters argument is never read.
 */
class ViewModelFactories(val kind: Int) : Function2<KoinScope, ParametersHolder, Any?> {
    override fun invoke(p1: KoinScope, p2: ParametersHolder): Any? {
        return when (kind) {
            0 -> OrderHistoryViewModel2(
                p1.get(UserDataSource::class, null, null) as UserDataSource,
                p1.get(OrderHistoryApi::class, null, null) as OrderHistoryApi,
                p1.get(OrderHistoryFlowSource::class, null, null) as OrderHistoryFlowSource,
                p1.get(
                    LastTransactionSuspendCall::class,
                    null,
                    null,
                ) as LastTransactionSuspendCall,
                p1.get(CoroutineDispatchers::class, null, null) as CoroutineDispatchers
            )
            else -> SharedPrefsRecentSearches(p1.get(ObjectMapper::class, null, null) as ObjectMapper)
        }
    }
}
