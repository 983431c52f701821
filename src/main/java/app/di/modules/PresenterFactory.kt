/*
 * Casts the first argument to a Koin Scope, resolves ActiveOrderBannersPollStrategy and
 * CoroutineDispatchers from it, and returns a new ActiveOrderBannersPresenter; the second argument
 * is unused.
 */
package app.di.modules

import org.koin.core.scope.Scope
import app.coroutines.CoroutineDispatchers
import app.order.presenter.ActiveOrderBannersPresenter
import app.order.usecases.ActiveOrderBannersPollStrategy

class PresenterFactory : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as Scope
        return ActiveOrderBannersPresenter(
            scope.get<ActiveOrderBannersPollStrategy>(ActiveOrderBannersPollStrategy::class, null, null),
            scope.get<CoroutineDispatchers>(CoroutineDispatchers::class, null, null),
        )
    }
}
