/*
 * Collects a snapshot-derived value from the list state and calls callback with the item and index
 * each time that value becomes equal to index.
 */
package app.restaurants.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.alvora.tbapp.features.restaurants.list.models.CarouselItem
import kotlinx.coroutines.flow.collectLatest

/** Reports the carousel to [callback] whenever the observed value equals [index]. */
internal class TrackCarouselViewedCoroutine(
    private val listState: LazyListState,
    private val index: Int,
    private val callback: (CarouselItem, Int) -> Unit,
    private val item: CarouselItem
) {

    suspend fun run() {
        // snapshotFlow emits only when the value changes, so staying at index does not fire
        // callback again. run stays suspended until its coroutine is cancelled.
        snapshotFlow(StateOrEventAction(listState, 0))
            .collectLatest { firstVisible ->
                if (firstVisible == index) {
                    callback.invoke(item, index)
                }
            }
    }
}
