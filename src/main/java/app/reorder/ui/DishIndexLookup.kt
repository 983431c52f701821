package app.reorder.ui

import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDish

/**
 * Key lookup for the dish list; the item is read but no key is supplied.
 */
class DishIndexLookup(val items: List<OrderHistoryDish>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws IndexOutOfBoundsException, even though the item is
        // unused.
        items[index]
        return null
    }
}
