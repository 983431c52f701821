/*
 * Koin definition that resolves AccountRepository from the scope and wraps it in a new
 * AccountInfoUseCase on every call.
 */
package app.di.modules3

import accountactions.AccountInfoUseCase
import app.account.AccountRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountInfoLambda : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        AccountInfoUseCase(scope.get<AccountRepository>())
}
