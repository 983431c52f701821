/*
 * Starts bounds collection on behalf of the LaunchedEffect in DineInSpotlightUi, using the scope
 * that effect provides.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.LifecycleOwner
import app.home2.HomeNavigationViewModelBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SpotlightEffectCoroutine(
    private val viewModel: HomeNavigationViewModelBase,
    private val lifecycle: LifecycleOwner,
    private val state: MutableState<Rect?>
) {
    suspend fun run(scope: CoroutineScope) {
        // launch returns at once, so run does not wait for collection. The child coroutine lives
        // in the effect's scope and is cancelled with it when the composable leaves composition.
        scope.launch {
            SpotlightCollectCoroutine(
                viewModel = viewModel,
                lifecycle = lifecycle,
                state = state
            ).run()
        }
    }
}
