package app.account

import app.flowstate.UiState
import kotlinx.coroutines.withContext
import org.koin.core.component.get
import org.koin.core.qualifier.named
import app.credit2.ItemsState
import app.drawer.DrawerItem
import app.logging2.Logger2

internal suspend fun performLogout(viewModel: AccountViewModel) {
    // Resources must be ready before the signed-out drawer items are read.
    viewModel.resourceProvider.awaitReady()
    val beanName = "no_user_drawer_items"
    val signedOutItems = viewModel.get<List<DrawerItem>>(named(beanName))
    // The menu shows signed-out items before push unregistering and the logout use case run.
    viewModel.pagesState.value = UiState.Success(ItemsState.SignedOut(signedOutItems))
    val unregisteredFromPush = viewModel.pushManager.unregister()
    Logger2.logDebug("Unregistered from push. result: $unregisteredFromPush")
    // The logout use case runs on the login repository's IO dispatcher, not the caller's.
    withContext(viewModel.loginRepository.ioDispatcher) {
        viewModel.logoutUseCase.execute()
    }
    viewModel.ordersRepository.deleteAllCreditOrders()
    viewModel.onResetRegisteredEvent()
    Logger2.logWarning("logout completed")
    viewModel.drawerHandler.clear()
    viewModel.missionsAuthManager.setAuthenticated(false)
}
