package app.home2.navigation

import app.search.SearchNavigator
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * What the home was asked to do from its view model: open the menu or the search, or reload.
 * The home screen follows [requests].
 */
class HomeNavigationRequests : HomeNavigator, SearchNavigator {

    enum class Request { OPEN_MENU, OPEN_SEARCH, REFRESH_HOME }

    // trySend never suspends: a request waits in the one-slot buffer until the screen takes it.
    private val _requests = Channel<Request>(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val requests: Flow<Request> get() = _requests.receiveAsFlow()

    override fun openMenu() {
        _requests.trySend(Request.OPEN_MENU)
    }

    override fun refreshHome() {
        _requests.trySend(Request.REFRESH_HOME)
    }

    override fun openSearch() {
        _requests.trySend(Request.OPEN_SEARCH)
    }
}
