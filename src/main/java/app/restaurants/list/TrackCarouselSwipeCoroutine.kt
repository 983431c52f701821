/*
 * Watches a carousel's scroll snapshot and reports the item, its index and a computed visible
 * position to callback. Collection starts only if a scroll is already in progress when run is
 * called, and it then keeps run suspended until its coroutine is cancelled.
 */
package app.restaurants.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.lambdas.StateSupplier
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import kotlinx.coroutines.flow.collectLatest

/** Reports the carousel position to [callback] whenever scrolling has stopped. */
internal class TrackCarouselSwipeCoroutine(
    private val listState: LazyListState,
    private val callback: (CarouselItem, Int, Int) -> Unit,
    private val item: CarouselItem,
    private val index: Int
) {

    suspend fun run() {
        if (listState.isScrollInProgress) {
            @Suppress("UNCHECKED_CAST")
            snapshotFlow { StateSupplier(listState, 1).invoke() as Triple<Boolean, Int, Int> }
                .collectLatest { (selectedForDrag, firstVisible, direction) ->
                    if (selectedForDrag) return@collectLatest
                    // A nonzero direction moves one card forward: first visible 3 with direction 1
                    // reports 4, while direction 0 reports 3.
                    val visibleIndex =
                        if (direction != 0) firstVisible + 1 else firstVisible
                    callback.invoke(item, index, visibleIndex)
                }
        }
    }
}
