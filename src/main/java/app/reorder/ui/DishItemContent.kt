/*
 * Composes one row of the dish list. It looks up the dish at the index the lazy list gives, calls
 * dishItem with the shared price format, then adds a 1 dp divider unless the row is the last.
 * invoke forwards all four arguments to the stored content lambda.
 */
package app.reorder.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.features.orderhistory.models.general.OrderHistoryDish
import com.alvora.tbapp.features.reorder.models.ReorderResponse
import java.text.DecimalFormat

class DishItemContent(
    val dishes: List<OrderHistoryDish>,
    val priceFormat: DecimalFormat,
    val reorderResponse: ReorderResponse?
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * dishes.get throws for an index outside the list. DishListContent passes reorderResponse's
     * dish list as dishes, so dishCount matches; with 3 dishes, rows 0 and 1 get a divider and row
     * 2 does not.
     */
    private val content: @Composable LazyItemScope.(Int) -> Unit = { compose ->
        val dish = dishes.get(compose)

        dishItem(
            dish,
            priceFormat
        )

        val dishCount = reorderResponse?.dishList?.size ?: 0

        // Divider between dishes, not after the last one
        if (compose < dishCount - 1) {
            HorizontalDivider(
                thickness = 1.dp,
                color = ColorTokens.dividerColor
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        item: LazyItemScope,
        compose: Int,
        composer: Composer,
        composerScope: Int
    ) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(item, compose, composer, composerScope)
    }
}
