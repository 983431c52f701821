/*
 * Holds one pointer's current and previous time, position and pressed state, so a handler can
 * compare the two within one event.
 */
package input.pointer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

class IndirectPointerInputChange(
    val id: PointerId,
    val uptimeMillis: Long,
    val position: Offset,
    val pressed: Boolean,
    val pressure: Float,
    val previousUptimeMillis: Long,
    val previousPosition: Offset,
    val previousPressed: Boolean,
) {
    /**
     * Starts false and can be set only from inside this module, so outside code can read it but
     * cannot change it.
     */
    var isConsumed: Boolean = false
        internal set

    override fun toString(): String =
        "IndirectPointerInputChange(id=$id, uptimeMillis=$uptimeMillis, position=$position, " +
                "pressed=$pressed, pressure=$pressure, previousUptimeMillis=$previousUptimeMillis, " +
                "previousPosition=$previousPosition, previousPressed=$previousPressed, isConsumed=$isConsumed)"
}
