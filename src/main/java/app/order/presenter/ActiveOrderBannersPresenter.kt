package app.order.presenter

import app.coroutines.CoroutineDispatchers
import app.order.usecases.ActiveOrderBannersPollStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keeps the active-order banners fresh: runs the poll strategy on the io dispatcher. Built by the
 * Koin factory app.di.modules.PresenterFactory; Home starts it once its signed-in user is loaded.
 */
class ActiveOrderBannersPresenter(
    private val pollStrategy: ActiveOrderBannersPollStrategy,
    private val dispatchers: CoroutineDispatchers,
) {
    private var polling: Job? = null

    /** Polls every [POLL_INTERVAL_MILLIS] until [scope] ends; a poll that still runs goes on. */
    fun start(scope: CoroutineScope) {
        if (polling?.isActive == true) return
        polling = scope.launch(dispatchers.io) { pollStrategy(POLL_INTERVAL_MILLIS) }
    }

    private companion object {
        const val POLL_INTERVAL_MILLIS = 30_000L
    }
}
