package app.home2.navigation

import app.search.SearchNavigator
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * What the home was asked to do from its view model: open the menu or the search, or reload.
 * The home screen follows [requests].
 */
class HomeNavigationRequests : HomeNavigator, SearchNavigator {

    enum class Request { OPEN_MENU, OPEN_SEARCH, REFRESH_HOME }

    // tryEmit never suspends: a request waits in the one-slot buffer until the screen takes it.
    private val _requests = MutableSharedFlow<Request>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val requests: SharedFlow<Request> get() = _requests

    override fun openMenu() {
        _requests.tryEmit(Request.OPEN_MENU)
    }

    override fun refreshHome() {
        _requests.tryEmit(Request.REFRESH_HOME)
    }

    override fun openSearch() {
        _requests.tryEmit(Request.OPEN_SEARCH)
    }
}
