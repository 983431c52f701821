/*
 * Koin definition callback in which kind 0 builds an OrderHistoryViewModel and every other kind
 * builds SharedPrefsRecentSearches. Both branches resolve their dependencies from the scope by
 * type only, without qualifiers, and neither reads the parameters argument.
 */
package app.di.modules4

import app.orderhistory.OrderHistoryApi
import app.orderhistory.ui.OrderHistoryViewModel
import app.revieworder.transaction.LastTransactionSuspendCall
import app.search.SharedPrefsRecentSearches

import com.fasterxml.jackson.databind.ObjectMapper

import com.alvora.tbapp.features.account.modules.UserDataSource

import app.orderhistory.OrderHistoryFlowSource

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

import dispatchers.CoroutineDispatchers

class ViewModelFactories(val kind: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        return when (kind) {
            // Only a kind of exactly 0 reaches this branch; kinds such as 1, 2 or -1 all produce
            // the recent-searches store instead.
            0 -> OrderHistoryViewModel(
                p1.get<UserDataSource>(UserDataSource::class, null, null),
                p1.get<OrderHistoryApi>(OrderHistoryApi::class, null, null),
                p1.get<OrderHistoryFlowSource>(OrderHistoryFlowSource::class, null, null),
                p1.get<LastTransactionSuspendCall>(LastTransactionSuspendCall::class, null, null),
                p1.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null)
            )
            else -> SharedPrefsRecentSearches(p1.get<ObjectMapper>(ObjectMapper::class, null, null))
        }
    }
}
