/*
 * Serves two unrelated jobs by id: ids 0, 2 and any other id outside 0 to 2 build Koin definitions
 * from the Scope given as the first argument, while id 1 computes a horizontal offset from an Int
 * size and a layout direction. Callers must pass argument types that match the id, since each
 * branch casts them without checking.
 */
package app.di4

import androidx.compose.ui.unit.LayoutDirection
import app.billing.repository.BillingRepository
import billingdomain.BillingDetailsUseCaseImpl
import billingpresentation.BillingNavigator
import cart.CartEvents
import cart.CartRepository
import config.AppConfig
import coroutines.CoroutineDispatchers
import favorites.FavoritesRepository
import menu.MenuRepository
import orderflow.OrderFlowInteractor
import app.orderhistory.ui.OrderHistoryViewModel
import orderhistorydata.OrderHistoryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import resources.ResourceProvider
import tracking.EventTracker
import user.UserPreferences

/** Koin definitions and a start-edge offset, selected by [id]. */
class DishSupport(val id: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                return BillingDetailsUseCaseImpl(scope.get<BillingRepository>(), scope.get<CoroutineDispatchers>())
            }
            1 -> {
                // Worked example: with size 100, Ltr gives (1 + -1) * 50 = 0 and any other
                // direction gives (1 + 1) * 50 = 100, so the result is either zero or the full
                // size.
                val size = p1 as Int
                // Offset of start-aligned content of the given size; the bias flips for right-to-left layouts.
                return Math.round((1 + (if (p2 as LayoutDirection != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f))
            }
            2 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Resolves eight dependencies in constructor order; a missing Koin definition for
                // any of them makes the whole resolution fail.
                return OrderFlowInteractor(
                    scope.get<AppConfig>(),
                    scope.get<ResourceProvider>(),
                    scope.get<MenuRepository>(),
                    scope.get<UserPreferences>(),
                    scope.get<CartRepository>(),
                    scope.get<FavoritesRepository>(),
                    scope.get<CartEvents>(),
                    scope.get<BillingNavigator>()
                )
            }
            else -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                return OrderHistoryViewModel(scope.get<OrderHistoryRepository>(), scope.get<EventTracker>())
            }
        }
    }
}
