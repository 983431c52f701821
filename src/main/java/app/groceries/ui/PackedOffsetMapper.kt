package app.groceries.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

// Shifts content vertically by [offset] pixels.
class PackedOffsetMapper(val offset: Int) : (Density) -> IntOffset {
    /**
     * Only the vertical axis moves. Density is ignored because offset is already in pixels.
     */
    override fun invoke(density: Density): IntOffset =
        IntOffset(0, offset)
}
