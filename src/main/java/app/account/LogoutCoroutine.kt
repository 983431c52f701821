/*
 * Logs the user out by first showing the signed-out drawer items, then unregistering push, running
 * the analytics call on the IO dispatcher and clearing stored orders.
 */
package app.account

import app.flowstate.UiState
import kotlinx.coroutines.withContext
import org.koin.core.component.get
import org.koin.core.qualifier.named
import app.credit2.ItemsState
import app.drawer.DrawerItem
import app.logging2.Logger2

internal suspend fun performLogout(viewModel: AccountViewModel) {
    val beanName = "no_user_drawer_items"
    // Resolved through Koin by the named qualifier, so a missing definition fails here before any
    // state changes.
    val signedOutItems = viewModel.get<List<DrawerItem>>(named(beanName))
    viewModel._state.value = UiState.Success(ItemsState.SignedOut(signedOutItems))
    val unregisteredFromPush = viewModel.pushManager.unregister()
    Logger2.logDebug("Unregistered from push. result: $unregisteredFromPush")
    withContext(viewModel.dispatchers.io) {
        viewModel.analytics.execute()
    }
    viewModel.creditRepository.clearAllOrders()
    Logger2.logWarning("logout completed")
}
