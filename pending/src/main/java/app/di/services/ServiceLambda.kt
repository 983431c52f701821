/*
 * Picks what to build from intValue: 0 gives an AccountDataSourceImpl with one scoped dependency,
 * and any other value gives a ScreenDependencies with four, each resolved by type.
 */
package app.di.services

import app.account2.AccountDataSourceImpl
import ordering.ScreenDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceLambda(val intValue: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(kinScope: Scope, params: ParametersHolder): Any = when (intValue) {
        0 -> AccountDataSourceImpl(kinScope.get())
        else -> ScreenDependencies(kinScope.get(), kinScope.get(), kinScope.get(), kinScope.get())
    }
}
