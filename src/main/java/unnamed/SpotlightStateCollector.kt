/*
 * Writes each received bounds value, null included, into the shared Compose state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

internal class SpotlightStateCollector(
    private val state: MutableState<Rect?>
) {
    fun update(bounds: Rect?) {
        state.value = bounds
    }
}
