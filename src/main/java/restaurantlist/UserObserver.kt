package restaurantlist

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import app.restaurantlist.ui.RestaurantNavigation

class UserObserver(private val viewModel: RestaurantListViewModel, private val owner: LifecycleOwner?) {
    suspend fun observe() {
        viewModel.featureFlags.invoke().collect { state ->
            viewModel.clearFilters.invoke()
            // The sort options depend on the user (a government user gets the promoted order).
            viewModel.preferenceStore.onUserChanged(state.second)
            viewModel.userState.update { state }
            // A null user still clears filters and updates userState. return@collect skips only
            // the rest of this emission.
            val user = state.second ?: return@collect
            if (owner != null) {
                viewModel.featureFlags.bind(viewModel.viewModelScope, owner)
            }
            viewModel.currentUser = user
            // Short pause before navigating when the user has no saved addresses
            if (user.addresses.isEmpty() && viewModel.isInitialized) {
                // This delay also holds back handling of the next emission.
                delay(300)
                viewModel.emitEffect(RestaurantNavigation.NavigateToFilters)
            }
        }
    }
}
