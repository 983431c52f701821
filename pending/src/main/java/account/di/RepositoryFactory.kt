/*
 * Builds one of several objects chosen by kind. Kinds 0 to 2 take their dependencies from a Koin
 * Scope passed as the first argument and wrap them in a payment view model, a user data source or
 * a mini feed link handler. Kind 3 emits composable content through a Composer and returns Unit.
 * Any other kind asks the scope's Retrofit to create the coupon API.
 */
package account.di

import app.account.data.UserDataSourceImpl
import analytics.RestaurantAnalyticsTracker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.i3_2
import com.alvora.tbapp.features.account.modules.UserDataSource
import app.deeplink.flows.DeepLinkFlowHolder
import app.deeplink.routing.MiniFeedLinkHandlerImpl
import app.mobilepayment.restaurants.PaymentMethodsViewModelBase
import mobilepayment.usecase.MoneyCardsUseCase
import network.checkout.UserDiscountCouponApi
import org.koin.core.scope.Scope
import restaurants.repository.NearbyRestaurantsRepository
import retrofit2.Retrofit
import ui.components.ModifierCompanion

class RepositoryFactory(val kind: Int, marker: Byte) : (Any, Any) -> Any {

    // Always selects the composable content branch, whatever is passed.
    constructor(kind: Int) : this(3, 0)

    override fun invoke(first: Any, second: Any): Any {
        // The cast on the first argument depends on kind. Every branch except 3 needs a Scope,
        // while 3 needs a Composer, so a mismatched pair throws ClassCastException.
        return when (kind) {
            0 -> {
                val scope = first as Scope
                PaymentMethodsViewModelBase(
                    scope.get(NearbyRestaurantsRepository::class, null, null),
                    scope.get(MoneyCardsUseCase::class, null, null),
                    scope.get(RestaurantAnalyticsTracker::class, null, null)
                )
            }
            1 -> UserDataSourceImpl((first as Scope).get(UserDataSource::class, null, null))
            2 -> MiniFeedLinkHandlerImpl((first as Scope).get(DeepLinkFlowHolder::class, null, null))
            3 -> {
                ModifierCompanion.content(first as Composer, i3_2.b(1))
                // Unit is returned so the branch still yields a value for the Any result.
                Unit
            }
            else -> (first as Scope).get<Retrofit>(Retrofit::class, null, null).create(UserDiscountCouponApi::class.java)
        }
    }
}
