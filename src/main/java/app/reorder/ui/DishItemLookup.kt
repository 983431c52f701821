/*
 * Reads dishes[index], which throws IndexOutOfBoundsException outside the list, and returns null
 * for every valid index.
 */
package app.reorder.ui

import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDish

class DishItemLookup(
    val dishes: List<OrderHistoryDish>
) : (Int) -> Any? {
    
    override fun invoke(index: Int): Any? {
        dishes[index]
        return null
    }
}
