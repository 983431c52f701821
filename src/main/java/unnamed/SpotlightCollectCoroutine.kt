/*
 * Connects the view model's getCreditSpotlightFlow to the shared bounds state. It hands the
 * lifecycle owner, that flow and a SpotlightStateCollector's update function to
 * LifecycleFlowCollector.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.LifecycleOwner
import app.home2.HomeNavigationViewModelBase
import flows.LifecycleFlowCollector

internal class SpotlightCollectCoroutine(
    private val viewModel: HomeNavigationViewModelBase,
    private val lifecycle: LifecycleOwner,
    private val state: MutableState<Rect?>
) {
    suspend fun run() {
        LifecycleFlowCollector(
            lifecycle,
            viewModel.getCreditSpotlightFlow(),
            SpotlightStateCollector(state)::update
        )
    }
}
