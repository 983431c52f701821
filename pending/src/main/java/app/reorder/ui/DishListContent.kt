package app.reorder.ui

import com.alvora.tbapp.features.reorder.models.ReorderResponse
import ui.lazy.list.j0_2
import java.text.DecimalFormat
import q1.j_2

class DishListContent(
    val reorderResponse: ReorderResponse?,
    val priceFormat: DecimalFormat
) : (j0_2) -> Unit {
    
    override fun invoke(lazyList: j0_2) {
        // A null response or list gives zero items; DishItemContent re-reads the same response for
        // its divider count.
        val dishes = reorderResponse?.dishList ?: emptyList()
        
        lazyList.f(
            dishes.size,
            null,
            DishItemLookup(dishes),
            j_2(true, 2039820996, DishItemContent(dishes, priceFormat, reorderResponse))
        )
    }
}
