/*
 * Packs three callbacks behind one (Any?, Any?) -> Any function, chosen by index. Index 0 is a
 * Koin definition that builds AccountDetailsViewModel from nine scope lookups. Index 1 constructs
 * S from two Booleans. Any other value emits RestaurantScreens.loadingState and returns Unit.
 * Callers must pass arguments whose types match the chosen index, because each branch casts them
 * directly and throws on a mismatch.
 */
package app.di.modules3

import accountactions.AccountSectionsUseCase
import accountanalytics.AccountEventTracker
import accountanalytics.LoginTracker
import accountanalytics.LogoutTracker
import accountanalytics.ProfileTracker
import accountanalytics.SettingsTracker
import accountui.AccountDetailsViewModel
import accountusecases.RefreshAccountUseCase
import accountusecases.UpdateAccountUseCase
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import io.intercom.android.sdk.m5.conversation.ui.S
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.ProfileRepository
import restaurantui.RestaurantScreens

class ViewModelLambdas : (Any?, Any?) -> Any {
    val index: Int

    // The argument only selects this overload; it always builds the recomposition variant.
    constructor(variant: Int) {
        index = 2
    }

    /**
     * Keeps index as given: 0 and 1 reach the Koin and S branches, and any other value falls to
     * the composable branch. The marker only tells this overload apart from the Int constructor.
     */
    constructor(index: Int, marker: Byte) {
        this.index = index
    }

    override fun invoke(first: Any?, second: Any?): Any =
        when (this.index) {
            0 -> {
                val scope = first as Scope
                // The unused cast still rejects a second argument that is not a ParametersHolder.
                second as ParametersHolder
                AccountDetailsViewModel(
                    scope.get<ProfileTracker>(),
                    scope.get<SettingsTracker>(),
                    scope.get<LoginTracker>(),
                    scope.get<AccountEventTracker>(),
                    scope.get<ProfileRepository>(),
                    scope.get<LogoutTracker>(),
                    scope.get<UpdateAccountUseCase>(),
                    scope.get<AccountSectionsUseCase>(),
                    scope.get<RefreshAccountUseCase>(),
                )
            }

            1 -> S(first as Boolean, second as Boolean)

            else -> {
                val composer = first as Composer
                second as Int
                RestaurantScreens.loadingState(composer, updateChangedFlags(1))
                Unit
            }
        }
}
