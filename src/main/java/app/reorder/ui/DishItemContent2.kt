/*
 * Renders one row of the dish list: the dish at the given index, drawn by dishItem, followed by a
 * divider when more dishes follow. The composable body is held in a field, and the four-argument
 * invoke passes the caller's composer and change flags straight to it, so DishListBuilder can call
 * an instance as a plain function.
 */
package app.reorder.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDetails
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDish
import java.text.DecimalFormat

class DishItemContent2(
    val dishes: List<OrderHistoryDish>,
    val format: DecimalFormat,
    val details: OrderHistoryDetails
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * The index must be valid for dishes, but the divider test counts details.dishList; with three
     * dishes, rows 0 and 1 get a divider and row 2 does not.
     */
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val dish = dishes[index]
        dishItem(
            dish,
            format
        )
        // Divider between dishes, not after the last one.
        if (index < details.dishList.size - 1) {
            HorizontalDivider(thickness = 1.dp, color = ColorTokens.divider)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyItem: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(lazyItem, index, composer, changed)
    }
}
