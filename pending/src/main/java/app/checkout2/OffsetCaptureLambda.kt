package app.checkout2

import androidx.compose.runtime.MutableIntState
import layout.NavStateValue

internal class OffsetCaptureLambda(
    private val state: MutableIntState
): Function1<NavStateValue, Unit> {
    override fun invoke(
        p0: NavStateValue,
    ) {
        // Without parent coordinates the packed value is 0L, so the state becomes 0. Fractions are
        // truncated toward zero.
        val position = p0.parentCoordinates?.localPositionOf(p0, 0L)
        val packedValue = position?.packedValue ?: 0L
        // The low 32 bits of the packed position hold the y coordinate.
        this.state.intValue = Float.fromBits(packedValue.toInt()).toInt()
    }
}
