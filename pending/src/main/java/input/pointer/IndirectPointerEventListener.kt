/*
 * Declares a pointer handler that receives indirect pointer changes along with a state listener,
 * and is told when it is detached.
 */
package input.pointer

import app.state.StateListener
import node.PointerEventHandler

interface IndirectPointerEventListener : PointerEventHandler {
    fun dispatchPointerEvent(pointerEventChanges: PointerEventChanges, stateListener: StateListener)

    fun onDetach()
}
