/*
 * Holds two StateHolder slots that both start as null: the current ItemState and a predicate that
 * tests an ItemState.
 */
package screenstate

import app.textcontextmenu.ItemState
import app.state.StateHolder

class ScreenState2 {

    val itemState: StateHolder<ItemState?> = StateHolder(null)

    val confirmationState: StateHolder<((ItemState) -> Boolean)?> = StateHolder(null)

}
