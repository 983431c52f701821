/*
 * Serves two callbacks chosen by index: the no-argument constructor sets 0, making invoke a Koin
 * definition that builds AccountSettingsUseCase from the scope's AccountRepository, and the Int
 * constructor sets 1, making invoke emit RestaurantScreens.emptyState and return Unit.
 */
package app.di.modules3

import accountactions.AccountSettingsUseCase
import app.account.AccountRepository
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import restaurantui.RestaurantScreens

class AccountLambdas : (Any?, Any?) -> Any {
    val index: Int

    constructor() {
        index = 0
    }

    // The argument only selects this overload; it always builds the recomposition variant.
    constructor(variant: Int) {
        index = 1
    }

    override fun invoke(first: Any?, second: Any?): Any =
        when (index) {
            0 -> {
                val scope = first as Scope
                // The cast only checks the argument type and throws ClassCastException on a
                // mismatch.
                second as ParametersHolder
                AccountSettingsUseCase(scope.get<AccountRepository>())
            }

            else -> {
                val composer = first as Composer
                second as Int
                RestaurantScreens.emptyState(composer, updateChangedFlags(1))
                Unit
            }
        }
}
