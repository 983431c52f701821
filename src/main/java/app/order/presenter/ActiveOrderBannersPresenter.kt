package app.order.presenter

import app.coroutines.CoroutineDispatchers
import app.order.usecases.ActiveOrderBannersPollStrategy

/**
 * Holds what the active-order banners need to be refreshed: the poll strategy and the dispatchers
 * it runs on. Built by the Koin factory app.di.modules.PresenterFactory.
 */
class ActiveOrderBannersPresenter(
    private val pollStrategy: ActiveOrderBannersPollStrategy,
    private val dispatchers: CoroutineDispatchers,
)
