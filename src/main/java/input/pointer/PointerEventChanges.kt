package input.pointer

import android.view.MotionEvent

/** Pointer changes of one event, together with the [MotionEvent] that produced them.
 */
class PointerEventChanges(
    val changes: ArrayList<IndirectPointerInputChange>,
    val pointerIndex: Int,
    internal val motionEvent: MotionEvent,
) {
    /**
     * Rejecting an empty list lets readers of changes assume at least one entry exists.
     */
    init {
        if (changes.isEmpty()) {
            throw java.lang.IllegalArgumentException("changes cannot be empty")
        }
    }
}
