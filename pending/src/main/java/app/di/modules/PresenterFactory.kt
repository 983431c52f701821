package app.di.modules

import app.coroutines.CoroutineDispatchers
import app.order.presenter.ActiveOrderBannersPresenter
import app.order.usecases.ActiveOrderBannersPollStrategy

class PresenterFactory : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as kh0.a_2
        // Both arguments come from the scope with no qualifier or parameters, and the second
        // invoke argument is ignored.
        return ActiveOrderBannersPresenter(
            scope.a(ActiveOrderBannersPollStrategy::class, null, null) as ActiveOrderBannersPollStrategy,
            scope.a(CoroutineDispatchers::class, null, null) as CoroutineDispatchers,
        )
    }
}
