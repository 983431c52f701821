/*
 * Receives an item or a selection, plus failures through the inherited onFailure.
 */
package app.callbacks3

import fo.Item
import fo.Selection

interface ValueCallbacks : ErrorCallbacks {
    fun onItem(item: Item)
    fun onSelect(selection: Selection)
}
