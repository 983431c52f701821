/*
 * Mirrors each Boolean from an observed flow into isAddressFromDeepLinkSelected and, on true,
 * starts the return-from-deeplink handling in the view model's scope.
 */
package app.groceries.menu

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class LoadingStateCollector(
    private val viewModel: RestaurantMenuViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.stateHolder.update { it.copy(isAddressFromDeepLinkSelected = value) }
        // A false value only updates the state and starts no follow-up work.
        if (!value) return
        viewModel.viewModelScope.launch { OnReturnedFromDeeplinkCoroutine(viewModel).invoke() }
    }
}
